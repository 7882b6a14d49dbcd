/*
 * Loads a file through b_4.a and builds the result with a nested resolver that looks regions up by
 * path. b stores the file's directory first, because the inner resolver reads it whenever a direct
 * lookup yields Assets.f().
 */
package com.badlogic.gdx.i;

import app.check.Sentinel;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.ui.Assets;
import com.badlogic.gdx.r.b.h;
import com.badlogic.gdx.x.j;
import com.badlogic.gdx.x.l;

// Loader delegate that resolves dependent regions relative to the loaded file
public class a_2 extends h
{

   public a_2()
   {
      super(Assets.d());
      Sentinel.signal(Sentinel.probe() ? 1 : 0);
   }
   
   String a;

   @Override
   public com.badlogic.gdx.r.b.b_2 b(String fileName)
   {
      Sentinel.signal(Sentinel.probe() ? 1 : 0);
      // fileName must contain '/': "ui/skin/main.json" gives "ui/skin"; without one, substring
      // throws before the try is entered.
      a = fileName.substring(0, fileName.lastIndexOf('/'));
      try
      {
         c = b_4.a(Assets.resolve(fileName));
         j_3 = a(c, Assets.resolve(fileName), new a_2.a_3());
      }
      catch( Exception e )
      {
         e.printStackTrace();
         throw new RuntimeException("Failed to load " + fileName, e);
      }

      return j_3;
   }

   public class a_3 extends com.badlogic.gdx.r.a_2.b_2
   {
      public a_3()
      {
         super(null);
         Sentinel.signal(Sentinel.probe() ? 1 : 0);
      }
      
      @Override
      public r a( String path )
      {
         Sentinel.signal(Sentinel.probe() ? 1 : 0);
         r region = l.a(path);
         
         if( region.k() != Assets.f() )
         {
            return region;
         }
         // On Desktop the first segment is dropped, so "atlas/x.png" becomes "ui/skin/x.png"; a
         // path without '/' stays whole.
         if( g_2.a.c() == com.badlogic.gdx.Application.ApplicationType.Desktop )
         {
            return l.a(j.a("%s/%s", a_2.this.a, path.substring(path.indexOf('/') + 1)));
         }
         return l.a(j.a("%s/%s", a_2.this.a, path));
      }
   }
}
