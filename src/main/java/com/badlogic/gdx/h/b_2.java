/*
 * Methods taking a float return a long handle, which the methods taking a long then accept.
 */
package com.badlogic.gdx.h;

import com.badlogic.gdx.utils.g;

public interface b_2 extends g
{
   long a(float seconds);
   
   void a(long timer);
   
   void a(long timer, boolean active);
   
   long b(float interval);
   
   void b(long timer);
   
   void c(long timer);

   @Override
   void v_();
}
