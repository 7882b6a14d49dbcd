/*
 * Stores a float as two fields whose sum is the value; constructors, setUpdate, increaseValue and
 * decreaseValue move the offset afterwards while keeping that sum.
 */
package p.sunmes.les.data;

import com.badlogic.gdx.x.i;
import com.badlogic.gdx.x.j;

import java.io.Serializable;

public class Data implements Serializable {
	private static final long serialVersionUID = -6441558193063592327L;

	private float num;
	
	private float off;
	
	public Data() {
		this(0);
	}
	
	public Data(float value) {
		setValue(value);
		updateOff();
	}
	
	public float getValue() {
		return num + off;
	}
	
	public int getIntValue() {
		return (int) getValue();
	}

	public void setValue(float value) {
		// Leaves off unchanged, so getValue then returns value exactly.
		num = value - off;
	}
	
	public void setUpdate(float value) {
		setValue(value);
		updateOff();
	}

	public void decreaseValue(float value) {
		// Negative amounts are ignored rather than changing the value the other way.
		if(value < 0)
			return;
		num -= value;
		updateOff();
	}

	public void increaseValue(float value) {
		if(value < 0)
			return;
		num += value;
		updateOff();
	}
	
	/**
	 * 将误差更新，数值保持不变<br>
	 * Off在-5000至5000之间浮动，为0时取10000
	 */
	public void updateOff() {
		float nOff = 10000;
		final float randomOff = i.a(0, 10000) - 5000;
		if(randomOff != 0)
			nOff = randomOff;
		// Preserves the sum: num 3, off 2, nOff 4 gives num 1, still 5.
		num = num + off - nOff;
		off = nOff;
	}

	@Override
	public String toString() {
		return j.a("Data{Hash[%d],Value[%f]}", hashCode(), getValue());
	}	
	
}
