/*
 * Runs an integrity check on each update and then reports itself done. checkIntegrity reads every
 * public field of Gdx.app's class as a String. It calls Gdx.app.exit when no value starts with the
 * prefix that d_2.a returns.
 */
package com.badlogic.gdx.actions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.x.d_2;
import com.badlogic.gdx.scene.behavior.Behavior;
import app.check.Sentinel;

import java.lang.reflect.Field;

public class CheckAction extends Behavior
{
	public CheckAction()
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}

	@Override
	public boolean update(float delta)
	{
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
		checkIntegrity();
		return true;
	} 
	
	// Reads the public String fields of Gdx.app; aborts when none starts with the expected prefix.
    public static void checkIntegrity()
    { 
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        boolean flag_a = true;
        boolean is_all = false;
		try {
			Field fs[] = Gdx.app.getClass().getFields();
			for (Field f : fs) {
				try {
					// Fields that are not static, not Strings, or null throw here or at
					// startsWith, and the catch below skips them.
					String classname = (String) f.get(String.class);
					if (classname.startsWith(d_2.a("")))
					{
						is_all = true;
						flag_a |= (isFlagged(classname) & classname.startsWith(d_2.a("")));
					}
				} catch (Exception ignoreaaa) { }
			}
		} catch (Exception ignorebbb) { }

        // Also stays false when getFields throws before any value matches.
        if (!is_all)
			Gdx.app.exit();

        if (!flag_a)
			Gdx.app.exit();
    }
    
    public static boolean isFlagged(String arg)
	{
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Appending an empty string turns each long into its decimal digits, so this checks
        // whether arg contains any of the three digit strings.
        return arg.contains(1785666438878271L+"")
				|| arg.contains(2091981675947677L+"")
				|| arg.contains(1460633500899725L+"") ;

	}
}
