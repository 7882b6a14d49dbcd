/*
 * Serializable holder that pairs a string with an EnemyBase; the two-argument constructor sets
 * both, getters read them, and the no-argument constructor leaves both null.
 */
package com.bellelio.extras;

import com.bellelio.object.enemies.EnemyBase;

import java.io.Serializable;

public class UserDataCustom implements Serializable
{
	private static final long serialVersionUID = 1L;
String mString;
EnemyBase mObject;


public UserDataCustom()
{
}
public UserDataCustom(String string, EnemyBase object)
{
	this.mString=string;
	this.mObject=object;
}

public String getString()
{
return mString;	
}

public EnemyBase getObject()
{
return mObject;	
}

}
