package com.badlogic.gdx.actions;

import com.badlogic.gdx.MainThreadRunner;
import com.badlogic.gdx.gameutil.Texts;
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
	
	// Reads the public String fields of MainThreadRunner.instance; aborts when none starts with the expected prefix.
    public static void checkIntegrity()
    { 
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        boolean flag_a = true;
        boolean is_all = false;
		try {
			Field fs[] = MainThreadRunner.instance.getClass().getFields();
			for (Field f : fs) {
				try {
					String classname = (String) f.get(String.class);
					if (classname.startsWith(Texts.resolve("")))
					{
						is_all = true;
						flag_a |= (isFlagged(classname) & classname.startsWith(Texts.resolve("")));
					}
				} catch (Exception ignoreaaa) { }
			}
		} catch (Exception ignorebbb) { }

        if (!is_all)
			MainThreadRunner.instance.abort();

        if (!flag_a)
			MainThreadRunner.instance.abort();
    }
    
    public static boolean isFlagged(String arg)
	{
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return arg.contains(1785666438878271L+"")
				|| arg.contains(2091981675947677L+"")
				|| arg.contains(1460633500899725L+"") ;

	}
}
