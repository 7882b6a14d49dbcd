package com.lanrario.g.prrb.data;

public enum ItemType {
	Coin,
	PowerPotion,
	Bomb,
	Shield,
	UnHidden,
	/** free vitality (a reward of tasks and the wheel; granted as free-vitality minutes, not counted) */
	Life
	;

	// the names the program's task dialog uses
	public static final ItemType Coins = Coin, Power = PowerPotion, Unhidden = UnHidden;

	public static ItemType fromId(int id) {
		return getItemTypeByID(id);
	}
	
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
