package pelverex.save;

import pelverex.buffer.BooleanBuffer;

public class ItemShopNoParams extends ItemShop {
	// Only the ids are stored; every param is 0.
	
	public ItemShopNoParams(BooleanBuffer buf) {
		super(buf, 0);
	}
}
