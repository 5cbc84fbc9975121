/*
 * Reads the mod's "Enchantments" settings from the shared Forge Configuration in
 * SimpleAutoswitch.CONFIG, writes defaults for any missing keys and saves the file. It then parses
 * each comma-separated string into a list of block IDs or an Enchant ranking. manageConfig must
 * run before any getter is used, because until then the list getters return null. Each call builds
 * new lists, so list references a caller took earlier no longer reflect the config.
 */
package fileloader;

import enums.Enchant;

import java.util.LinkedList;
import java.util.List;

import main.SimpleAutoswitch;

public class ConfigManager
{

	/**
	 * Raw strings as read from the config file, kept only as input to the parse step in
	 * manageConfig.
	 */
	private String silkBlocks;

	private String fortBlocks;

	private String pickaxeBlocks;

	private String axeBlocks;

	private String shovelBlocks;

	private String shearsBlocks;

	private String silkRanking;

	private String fortuneRanking;

	private String noneRanking;

	/**
	 * Default tool whitelists, written into the config only when the matching key is absent.
	 */
	private String spitzhackeDefaultWhiteList = "1, 4, 14, 15, 16, 21, 22, 23, 24, 27, 28, 41, 42, 43, 44, 45, 48, 49, 52, 56, 57, 61, 62, 66, 67, 69, 70, 71, 73, 74, 77, 79, 87, 89, 95, 97, 98, 101, 102, 108, 109, 112, 113, 114, 116, 117, 118, 120, 121, 123, 124, 128, 129, 130, 133, 137, 138, 139, 140, 144, 145, 147, 148, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 167, 168, 169, 172, 173, 174, 178, 179, 180, 181, 182, 198, 199, 200, 201, 202, 203, 204, 205, 206, 210, 211, 212, 213, 214, 215, 216";

	private String axtDefaultWhiteList = "5, 17, 25, 26, 29, 33, 47, 53, 54, 58, 63, 64, 65, 68, 72, 81, 84, 85, 86, 91, 96, 99, 100, 103, 107, 125, 126, 127, 131, 134, 135, 136, 143, 146, 162, 163, 164, 170, 176, 177, 183, 184, 185, 186, 187, 188, 189, 190, 191, 192, 193, 194, 195, 196, 197";

	private String shovelDefaultWhiteList = "2, 3, 12, 13, 60, 78, 80, 82, 88, 110, 208";

	private String shearsDefaultWhiteList = "18, 30, 35, 106, 111, 161, 171, 175";

	/**
	 * Default rankings, written with the tokens that transformEnumList recognises.
	 */
	private String silkDefaultRanking = "EFFI_SILK, SILK, EFFI_FORT, FORT, EFFI, NONE";

	private String fortuneDefaultRanking = "EFFI_FORT, FORT, EFFI_SILK, SILK, EFFI, NONE";

	private String noneDefaultRanking = "EFFI, EFFI_SILK, SILK, EFFI_FORT, FORT, NONE";

	/**
	 * Parsed results, null until manageConfig has run once.
	 */
	private List<Integer> silkBlocksList, fortBlocksList, pickaxeBlocksList, axeBlocksList, shearsBlocksList, shovelBlocksList;

	private List<Enchant> silkRankingList, fortuneRankingList, noneRankingList;

	private boolean isBackSwitch, isDefaultOn;

	/**
	 * Tooltip texts, passed to Configuration.get so they are stored as comments beside each key in
	 * the file.
	 */
	private String SILKTOUCHTOOLTIPP = "Put the block-ids here you want to be mined with Silktouch.";

	private String FORTUNETOOLTIPP = "Put the block-ids here you want to be mined with Fortune.";

	private String AXETOOLTIPP = "Blocks that should be mined with an axe. Wood for example.";

	private String PICKAXETOOLTIPP = "Blocks that should be mined with an pickaxe. Stone for example.";

	private String SHOVELTOOLTIPP = "Blocks that should be mined with an shovel. Dirt for example.";

	private String SHEARSTOOLTIPP = "Blocks that should be mined with shears. Wool for example.";

	private String SILKRANKTOOLTIPP = "In which order should the mod take your tools with different enchantments, to mine Blocks that are stored within silktouch? For default it will first take silk and effi tools, then just silk and then luck with effi.";

	private String FORTRANKTOOLTIPP = "In which order should the mod take your tools with different enchantments, to mine Blocks that are stored within fortune? For default it will first take fortune and effi tools, then just fortune and then silk with effi.";

	private String NONERANKTOOLTIPP = "In which order should the mod take your tools with different enchantments, to mine Blocks that are stored neither in fortune nor in silktouch? For default it will first take effi, then silk with effi.";

	private String BACKSWITCHTOOLTIPP = "Should the option backswitching be \"on\" or \"off\" if you start your game?";

	private String SWITCHTOOLTIPP = "Should autoswitch be \"activated\" or \"deactivated\" if you start your game?";

	public void manageConfig()
	{

		if (SimpleAutoswitch.CONFIG == null)
			SimpleAutoswitch.CONFIG.load();

		// Configuration.get adds the key with the given default and comment when it is missing, so
		// a new file is filled with these values, while an existing value is kept.
		this.isBackSwitch = SimpleAutoswitch.CONFIG.get("Enchantments", "Setting - Back switching default:", true, BACKSWITCHTOOLTIPP).getBoolean();

		this.isDefaultOn = SimpleAutoswitch.CONFIG.get("Enchantments", "Setting - Autoswitching default:", false, SWITCHTOOLTIPP).getBoolean();

		// Unlike the other keys, the silk and fortune defaults are inline literals rather than
		// fields.
		this.silkBlocks = SimpleAutoswitch.CONFIG.get("Enchantments", "Enchant - Silktouch Block IDs:", "2, 16, 20, 21, 56, 73, 74, 79, 89, 95, 102, 129, 130, 153, 160, 169, 174, 212", SILKTOUCHTOOLTIPP).getString();

		this.fortBlocks = SimpleAutoswitch.CONFIG.get("Enchantments", "Enchant - Fortune Block IDs:", "16, 21, 56, 73, 74, 89, 103, 129, 153, 169, 199, 200", FORTUNETOOLTIPP).getString();

		this.axeBlocks = SimpleAutoswitch.CONFIG.get("Enchantments", "Tool - Axe Block IDs", this.axtDefaultWhiteList, AXETOOLTIPP).getString();

		this.pickaxeBlocks = SimpleAutoswitch.CONFIG.get("Enchantments", "Tool - Pickaxe Block IDs:", spitzhackeDefaultWhiteList, PICKAXETOOLTIPP).getString();

		this.shovelBlocks = SimpleAutoswitch.CONFIG.get("Enchantments", "Tool - Shovel Block IDs:", this.shovelDefaultWhiteList, SHOVELTOOLTIPP).getString();

		this.shearsBlocks = SimpleAutoswitch.CONFIG.get("Enchantments", "Tool - Shears Block IDs:", this.shearsDefaultWhiteList, SHEARSTOOLTIPP).getString();

		this.silkRanking = SimpleAutoswitch.CONFIG.get("Enchantments", "Order for Silktouchblocks:", this.silkDefaultRanking, SILKRANKTOOLTIPP).getString();

		this.fortuneRanking = SimpleAutoswitch.CONFIG.get("Enchantments", "Order for Fortuneblocks:", this.fortuneDefaultRanking, FORTRANKTOOLTIPP).getString();

		this.noneRanking = SimpleAutoswitch.CONFIG.get("Enchantments", "Order for not saved Blocks:", this.noneDefaultRanking, NONERANKTOOLTIPP).getString();
		// Persists any keys the get calls above added, so the file on disk lists every setting.
		SimpleAutoswitch.CONFIG.save();

		// Fresh lists on every call, so a repeated manageConfig does not append to the previous
		// results.
		silkBlocksList = new LinkedList<Integer>();
		fortBlocksList = new LinkedList<Integer>();
		pickaxeBlocksList = new LinkedList<Integer>();
		axeBlocksList = new LinkedList<Integer>();
		shearsBlocksList = new LinkedList<Integer>();
		shovelBlocksList = new LinkedList<Integer>();
		silkRankingList = new LinkedList<Enchant>();
		fortuneRankingList = new LinkedList<Enchant>();
		noneRankingList = new LinkedList<Enchant>();
		transformIntList(silkBlocksList, this.silkBlocks);
		transformIntList(fortBlocksList, this.fortBlocks);
		transformIntList(pickaxeBlocksList, this.pickaxeBlocks);
		transformIntList(axeBlocksList, this.axeBlocks);
		transformIntList(shearsBlocksList, this.shearsBlocks);
		transformIntList(shovelBlocksList, this.shovelBlocks);
		transformEnumList(silkRankingList, this.silkRanking);
		transformEnumList(noneRankingList, this.noneRanking);
		transformEnumList(fortuneRankingList, this.fortuneRanking);
	}

	/**
	 * Splits on commas and any whitespace around them, then parses each piece. A piece that is not
	 * an integer is logged and stored as 0 rather than skipped, so "2, x, 16" gives [2, 0, 16].
	 * Whitespace at the very start or end of the whole string is not removed, so " 5, 6" gives [0,
	 * 6], and an empty string gives [0]. Duplicates are kept.
	 */
	private void transformIntList(List<Integer> list, String string)
	{
		for (String s : string.split("\\s*,\\s*"))
		{
			int tempInt = 0;
			try
			{
				tempInt = Integer.parseInt(s);
			}
			catch (Exception e)
			{
				System.out.println(s + " is not a valid integer");
			}
			list.add(tempInt);
		}
	}

	/**
	 * Maps each case-insensitive token to an Enchant and silently drops unknown tokens, so the
	 * result always has exactly six entries after the size fix below. For example, "silk, bogus"
	 * yields [SILK], which is then padded to SILK followed by five SPEED entries. Duplicate tokens
	 * are kept as repeated entries.
	 */
	private void transformEnumList(List<Enchant> list, String string)
	{

		for (String s : string.split("\\s*,\\s*"))
		{
			if (s.equalsIgnoreCase("EFFI"))
				list.add(Enchant.SPEED);
			else if (s.equalsIgnoreCase("EFFI_SILK"))
				list.add(Enchant.SPEED_SILK);
			else if (s.equalsIgnoreCase("SILK"))
				list.add(Enchant.SILK);
			else if (s.equalsIgnoreCase("EFFI_FORT"))
				list.add(Enchant.SPEED_LUCK);
			else if (s.equalsIgnoreCase("FORT"))
				list.add(Enchant.LUCK);
			else if (s.equalsIgnoreCase("NONE"))
				list.add(Enchant.NONE);
		}

		// Pad with SPEED or trim so the ranking has exactly six entries
		if (list.size() < 6)
		{
			// The bound is fixed at 6 while i starts at the current size, so this adds exactly 6 -
			// size entries.
			for (int i = list.size(); i < 6; i++)
				list.add(Enchant.SPEED);
		}
		else if (list.size() > 6)
		{
			// Removing from the end keeps the lower indices valid; with eight entries, index 7 and
			// then index 6 are removed.
			for (int i = list.size() - 1; i > 5; i--)
				list.remove(i);
		}

	}

	/**
	 * The getters return the internal lists themselves, not copies, so changes a caller makes are
	 * visible to every other holder.
	 */
	public List<Integer> getSilkBlocksList()
	{
		return silkBlocksList;
	}

	public List<Integer> getFortBlocksList()
	{
		return fortBlocksList;
	}

	public List<Integer> getPickaxeBlocksList()
	{
		return pickaxeBlocksList;
	}

	public List<Integer> getAxeBlocksList()
	{
		return axeBlocksList;
	}

	public List<Integer> getShearsBlocksList()
	{
		return shearsBlocksList;
	}

	public List<Integer> getShovelBlocksList()
	{
		return shovelBlocksList;
	}

	public List<Enchant> getSilkRankingList()
	{
		return silkRankingList;
	}

	public List<Enchant> getFortuneRankingList()
	{
		return fortuneRankingList;
	}

	public List<Enchant> getNoneRankingList()
	{
		return noneRankingList;
	}

	/**
	 * Read from the config with a default of true; isDefaultOn defaults to false.
	 */
	public boolean isBackSwitch()
	{
		return isBackSwitch;
	}

	public boolean isDefaultOn()
	{
		return isDefaultOn;
	}

}
