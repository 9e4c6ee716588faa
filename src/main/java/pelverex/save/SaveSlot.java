package pelverex.save;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import pelverex.buffer.BooleanBuffer;
import pelverex.buffer.BooleanBufferArray;
import pelverex.util.BitConverterLE;
import pelverex.util.SkyCharConv;
import pelverex.util.SkyStringTrash;

public class SaveSlot {
	private static final int MAGIC_OFFSET = 32;
	private static final int MAGIC_BYTELENGTH = 13;
	private static final byte[] MAGIC_DATA = "POKE_DUN_SORA".getBytes(StandardCharsets.UTF_8);
	
	private static final int PKMN_STORAGE_OFFSET = 71936 / 8;
	private static final int PKMN_STORAGE_LENGTH = 25113 * 8 + 6;
	
	private static final int ACTIVE_PKMN_OFFSET = 2160200 / 8;
	private static final int ACTIVE_PKMN_LENGTH = 2184;
	
	private static final int ACTIVE_PKMN_EP_OFFSET = 2178320 / 8;
	private static final int ACTIVE_PKMN_EP_LENGTH = 2184;
	
	private static final int ADVENTURES_HAD_OFFSET = 2284544 / 8;
	private static final int ADVENTURES_HAD_LENGTH = 32;
	
	private static final int HELD_ITEM_STORAGE_OFFSET = 2287744 / 8;
	private static final int HELD_ITEM_STORAGE_LENGTH = 1650;
	
	private static final int HELD_ITEM_EP_STORAGE_OFFSET = 2300944 / 8;
	private static final int HELD_ITEM_EP_STORAGE_LENGTH = 1650;
	
	private static final int ITEM_STORAGE_OFFSET = 2327344 / 8;
	private static final int ITEM_STORAGE_LENGTH = 22000;
	
	private static final int ITEM_SHOP1_OFFSET = 2503344 / 8;
	private static final int ITEM_SHOP1_LENGTH = 176;
	
	private static final int ITEM_SHOP2_OFFSET = 2504752 / 8;
	private static final int ITEM_SHOP2_LENGTH = 88;
	
	private static final int HELD_MONEY_OFFSET = 2507568 / 8;
	private static final int HELD_MONEY_LENGTH = 17;
	
	private static final int HELD_MONEY_EP_OFFSET = 2507704 / 8;
	private static final int HELD_MONEY_EP_LENGTH = 17;
	
	private static final int STORED_MONEY_OFFSET = 2508144 / 8;
	private static final int STORED_MONEY_LENGTH = 24;
	
	private static final int TEAMNAME_OFFSET = 2511744 / 8;
	private static final int TEAMNAME_BYTELENGTH = 10;
	
	private static final int ADVENTURE_LOG_OFFSET = 2512384 / 8;
	private static final int ADVENTURE_LOG_LENGTH = 447;
	
	private static final int CROAGUNK_SHOP_OFFSET = 2956608 / 8;
	private static final int CROAGUNK_SHOP_LENGTH = 88;
	
	
	public boolean[] split_data;
	public BooleanBuffer buf;
	
	public PkmnStorage pkmnStorage;
	public PkmnExStorage activePkmn;
	public PkmnExStorage activePkmnEP;
	public int adventuresHad;
	public HeldItemStorage heldItemStorage;
	public HeldItemStorage heldItemEPStorage;
	public ItemStorage itemStorage;
	public ItemShop itemShop1;
	public ItemShop itemShop2;
	public int heldMoney;
	public int heldMoneyEP;
	public int storedMoney;
	public SkyStringTrash teamName;
	public AdventureLog adventureLog;
	public ItemShopNoParams croagunkShop;
	
	public SaveSlot(byte[] data) {
		verifyChecksum(data);
		
		split_data = BitConverterLE.splitBits(data);
		buf = new BooleanBufferArray(split_data);
		data = null;
		
		byte[] magic = buf.seek(MAGIC_OFFSET).getBytes(MAGIC_BYTELENGTH);
		if (!Arrays.equals(MAGIC_DATA, magic)) System.err.println("WARNING: invalid magic");
		
		pkmnStorage = new PkmnStorage(buf.seek(PKMN_STORAGE_OFFSET).view(PKMN_STORAGE_LENGTH));
		activePkmn = new PkmnExStorage(buf.seek(ACTIVE_PKMN_OFFSET).view(ACTIVE_PKMN_LENGTH));
		activePkmnEP = new PkmnExStorage(buf.seek(ACTIVE_PKMN_EP_OFFSET).view(ACTIVE_PKMN_EP_LENGTH));
		adventuresHad = buf.seek(ADVENTURES_HAD_OFFSET).getInt(ADVENTURES_HAD_LENGTH);
		heldItemStorage = new HeldItemStorage(buf.seek(HELD_ITEM_STORAGE_OFFSET).view(HELD_ITEM_STORAGE_LENGTH));
		heldItemEPStorage = new HeldItemStorage(buf.seek(HELD_ITEM_EP_STORAGE_OFFSET).view(HELD_ITEM_EP_STORAGE_LENGTH));
		itemStorage = new ItemStorage(buf.seek(ITEM_STORAGE_OFFSET).view(ITEM_STORAGE_LENGTH));
		itemShop1 = new ItemShop(buf.seek(ITEM_SHOP1_OFFSET).view(ITEM_SHOP1_LENGTH));
		itemShop2 = new ItemShop(buf.seek(ITEM_SHOP2_OFFSET).view(ITEM_SHOP2_LENGTH));
		heldMoney = buf.seek(HELD_MONEY_OFFSET).getInt(HELD_MONEY_LENGTH);
		heldMoneyEP = buf.seek(HELD_MONEY_EP_OFFSET).getInt(HELD_MONEY_EP_LENGTH);
		storedMoney = buf.seek(STORED_MONEY_OFFSET).getInt(STORED_MONEY_LENGTH);
		teamName = SkyCharConv.decode(buf.seek(TEAMNAME_OFFSET).getBytes(TEAMNAME_BYTELENGTH));
		adventureLog = new AdventureLog(buf.seek(ADVENTURE_LOG_OFFSET).view(ADVENTURE_LOG_LENGTH));
		croagunkShop = new ItemShopNoParams(buf.seek(CROAGUNK_SHOP_OFFSET).view(CROAGUNK_SHOP_LENGTH));
	}
	
	public byte[] toByteA() {
		buf.seek(MAGIC_OFFSET).putBytes(MAGIC_DATA);
		pkmnStorage.store(buf.seek(PKMN_STORAGE_OFFSET).view(PKMN_STORAGE_LENGTH));
		activePkmn.store(buf.seek(ACTIVE_PKMN_OFFSET).view(ACTIVE_PKMN_LENGTH));
		activePkmnEP.store(buf.seek(ACTIVE_PKMN_EP_OFFSET).view(ACTIVE_PKMN_EP_LENGTH));
		buf.seek(ADVENTURES_HAD_OFFSET).putInt(adventuresHad, ADVENTURES_HAD_LENGTH);
		heldItemStorage.store(buf.seek(HELD_ITEM_STORAGE_OFFSET).view(HELD_ITEM_STORAGE_LENGTH));
		heldItemEPStorage.store(buf.seek(HELD_ITEM_EP_STORAGE_OFFSET).view(HELD_ITEM_EP_STORAGE_LENGTH));
		itemStorage.store(buf.seek(ITEM_STORAGE_OFFSET).view(ITEM_STORAGE_LENGTH));
		itemShop1.store(buf.seek(ITEM_SHOP1_OFFSET).view(ITEM_SHOP1_LENGTH));
		itemShop2.store(buf.seek(ITEM_SHOP2_OFFSET).view(ITEM_SHOP2_LENGTH));
		buf.seek(HELD_MONEY_OFFSET).putInt(heldMoney, HELD_MONEY_LENGTH);
		buf.seek(HELD_MONEY_EP_OFFSET).putInt(heldMoneyEP, HELD_MONEY_EP_LENGTH);
		buf.seek(STORED_MONEY_OFFSET).putInt(storedMoney, STORED_MONEY_LENGTH);
		buf.seek(TEAMNAME_OFFSET).putBytes(SkyCharConv.encode(teamName));
		adventureLog.store(buf.seek(ADVENTURE_LOG_OFFSET).view(ADVENTURE_LOG_LENGTH));
		croagunkShop.store(buf.seek(CROAGUNK_SHOP_OFFSET).view(CROAGUNK_SHOP_LENGTH));
		
		return packWithChecksum(split_data);
	}
	
	/**
	 * warns when the checksum at byte 0 isn't the one calcChecksum gives
	 */
	static void verifyChecksum(byte[] data) {
		int chksum = calcChecksum(data);
		int oldchksum = BitConverterLE.readInt32(data, 0);
		if (chksum != oldchksum) System.err.println("WARNING: checksum mismatch");
	}
	
	/**
	 * packs the bits and writes their checksum at byte 0
	 */
	static byte[] packWithChecksum(boolean[] split_data) {
		byte[] data = BitConverterLE.packBits(split_data);
		int chksum = calcChecksum(data);
		BitConverterLE.writeInt32(chksum, data, 0);
		return data;
	}
	
	private static int calcChecksum(byte[] data) {
		int chksum = 0;
		for (int i = 4; i < data.length; i += 4) {
			chksum += BitConverterLE.readInt32(data, i);
		}
		return chksum;
	}
}
