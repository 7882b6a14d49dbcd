/*
 * Interface stepped by a float and a boolean flag, with a nested callback receiving its instances.
 */
package com.badlogic.gdx.h;

import com.badlogic.gdx.utils.g;

public interface a_2 extends g
{
   void a(float d);
   
   void a(boolean paused);

   void b();

   void c();
   
   boolean d();
   
   @Override
   void v_();
   
   public static interface a_3
   {
      void a(a_2 u);
   }
}
