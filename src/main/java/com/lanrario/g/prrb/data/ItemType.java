package com.lanrario.g.prrb.data;

public enum ItemType {
	Coin,
	PowerPotion,
	Bomb,
	Shield,
	UnHidden
	;
	
	public final int getItemId()
	{
		// IDs start at 1, so Coin is 1 and UnHidden is 5; reordering constants changes the IDs
		// already saved.
		return this.ordinal() + 1;
	}
	
	public static ItemType getItemTypeByID(int id)
	{
		// Out-of-range IDs, 0 included, give null instead of an exception.
		return (id > 0 && id <= values().length) ? values()[id - 1] : null; 
	}
}
