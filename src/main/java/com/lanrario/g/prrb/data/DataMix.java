/*
 * A serializable value made of a base part and a bonus part, read as their sum.
 */
package com.lanrario.g.prrb.data;

import java.io.Serializable;

public class DataMix implements Serializable {
    public float baseValue;
    public float bonusValue;
    
	public static final long serialVersionUID = 7482137536120170000L;

	public float getValue()
    {
    	return baseValue + bonusValue;
    }
    
    public int getIntValue()
    {
    	// Truncates toward zero: 2.9 gives 2.
    	return (int)this.getValue();
    }
}
