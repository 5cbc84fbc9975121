/*
 * Tests the mod end to end. Each test calls load, which can first write chosen settings into the
 * config file; load then starts a fresh event bus, clears the key bindings and runs preInit and
 * Init. Each test then fills the hotbar and drives clicks, ticks, key presses and break events,
 * checking the selected slot, whether clicks were cancelled, the chat text and the saved file.
 * setUp points System.out at a buffer, because EntityPlayerSP prints chat there, and resets the
 * static player and mouse state; tearDown restores System.out.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import enums.Enchant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Mouse;

import proxy.ClientProxy;
import proxy.ServerProxy;

/**
 * Loads the mod as Forge does (preInit, then Init) and plays the game's part through
 * MinecraftForge.EVENT_BUS, the keys and the mouse.
 */
public class SimpleAutoswitchTest
{

	/**
	 * Shared by the client player and by the server-side player that
	 * releasingTheButtonOrBreakingTheBlockSwitchesBack builds, so the two match by UUID.
	 */
	private static final String PLAYER_ID = "c0ffee00-0000-4000-8000-000000000001";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream chat = new ByteArrayOutputStream();

	/**
	 * The real System.out, kept so tearDown can put it back.
	 */
	private final PrintStream out = System.out;

	/**
	 * JUnit creates a new instance for each test, so every test starts with an empty world and an
	 * empty inventory.
	 */
	private final World world = new World();

	private final EntityPlayerSP player = new EntityPlayerSP(world, UUID.fromString(PLAYER_ID));

	/**
	 * Set by each load; configManagerParsesIdsAndRankings reads its config manager.
	 */
	private SimpleAutoswitch mod;

	@Before
	public void setUp()
	{
		System.setOut(new PrintStream(chat, true));
		// The Minecraft instance is a static singleton, and
		// releasingTheButtonOrBreakingTheBlockSwitchesBack sets its player to null, so each test
		// sets it again.
		Minecraft.func_71410_x().field_71439_g = player;
		// The mouse button is static state too; if a test ended with it down, the next test would
		// start in the middle of a hold.
		Mouse.setButtonDown(0, false);
	}

	@After
	public void tearDown()
	{
		System.setOut(out);
	}

	/**
	 * Writes the given settings into the config file first, when there are any.
	 */
	private void load(ServerProxy proxy, String... settings) throws IOException
	{
		File configFile = new File(folder.getRoot(), SimpleAutoswitch.MODID + ".cfg");
		// With no settings nothing is written, so preInit reads whatever an earlier load in the
		// same test saved, or starts from defaults.
		if (settings.length > 0)
		{
			List<String> lines = new ArrayList<String>(Arrays.asList(settings));
			// Key lines count only under a category header; Configuration skips them before the
			// first "[...]" line.
			lines.add(0, "[Enchantments]");
			// Replaces the whole file, so any setting left out here is added back with its default
			// when preInit saves.
			Files.write(configFile.toPath(), lines);
		}
		// A new bus, so only this load's handlers receive events from now on.
		MinecraftForge.EVENT_BUS = new EventBus();
		// setKeyBindState reaches only bindings in REGISTERED, so after this, keys react only if
		// Init registers them again.
		KeyBinding.REGISTERED.clear();
		mod = new SimpleAutoswitch();
		// Set before preInit, as Forge injects the proxy first; the proxy's kind decides whether
		// keys and the handler are registered.
		SimpleAutoswitch.proxy = proxy;
		mod.preInit(new FMLPreInitializationEvent(folder.getRoot(), SimpleAutoswitch.MODID));
		mod.Init(new FMLInitializationEvent());
		// Drops anything printed while loading, so a test sees only the chat from its own steps.
		chat.reset();
	}

	private String configFile() throws IOException
	{
		// Reads the file as the mod last saved it, so it shows both added defaults and reloaded
		// values.
		return new String(Files.readAllBytes(SimpleAutoswitch.CONFIGFILE.toPath()), "UTF-8");
	}

	private void tick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
	}

	/**
	 * Holds the key down over two ticks, then releases it.
	 */
	private void press(int keyCode)
	{
		KeyBinding.setKeyBindState(keyCode, true);
		tick();
		tick();
		KeyBinding.setKeyBindState(keyCode, false);
		// The tick after the release lets the mod see the key up before the next press.
		tick();
	}

	private static ItemStack tool(String name, int... enchantmentIds)
	{
		// Each id is added at level 1, in the order given.
		ItemStack stack = new ItemStack(new Item(name));
		for (int id : enchantmentIds)
			stack.addEnchantment(id, 1);
		return stack;
	}

	private void hotbar(ItemStack... stacks)
	{
		// Fills slots from 0 upward; the selection is reset to slot 0, which holds the sword in
		// every test.
		for (int slot = 0; slot < stacks.length; slot++)
			player.field_71071_by.setInventorySlotContents(slot, stacks[slot]);
		player.field_71071_by.field_70461_c = 0;
	}

	/**
	 * Places a block of that id and harvest level, left-clicks it and returns whether the click was
	 * cancelled.
	 */
	private boolean click(int id, int harvestLevel)
	{
		Block block = new Block(harvestLevel);
		Block.field_149771_c.register(id, block);
		// x is the id, so each id has its own position: click(1, 0) places its block at (1, 64,
		// 0), the position the break events in releasingTheButtonOrBreakingTheBlockSwitchesBack
		// name.
		BlockPos pos = new BlockPos(id, 64, 0);
		world.setBlockState(pos, block.func_176223_P());
		// True when a handler cancelled the click, which these tests read as the mod having
		// switched tools.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(pos));
	}

	private void assertSlot(int slot)
	{
		assertEquals(slot, player.field_71071_by.field_70461_c);
	}

	@Test
	public void preInitWritesEveryDefaultAndReadsAnEditedFile() throws IOException
	{
		load(new ClientProxy());
		String written = configFile();
		assertTrue(written.contains("\nSetting - Autoswitching default:=false\n"));
		assertTrue(written.contains("\nOrder for not saved Blocks:=EFFI, EFFI_SILK, SILK, EFFI_FORT, FORT, NONE\n"));
		// Eleven settings, each written as one "# " comment line and one key line holding a single
		// "=", so both counts come to 11.
		assertEquals(11, written.split("\n# ").length - 1);
		assertEquals(11, written.split("=").length - 1);

		// This leaves the pickaxe list as just 7, so id 1 is no longer switched for.
		load(new ClientProxy(), "Setting - Autoswitching default:=true", "Tool - Pickaxe Block IDs:=7");
		hotbar(tool("minecraft:diamond_sword"), tool("minecraft:wooden_pickaxe"));
		assertFalse(click(1, 0));
		assertSlot(0);
		// Id 7 is now listed, so the wooden pickaxe in slot 1 is selected and the click is
		// cancelled.
		assertTrue(click(7, 0));
		assertSlot(1);
		// This setting was missing from the edited file and is back with its default after the mod
		// saved.
		assertTrue(configFile().contains("\nOrder for Fortuneblocks:=EFFI_FORT, FORT, EFFI_SILK, SILK, EFFI, NONE\n"));
	}

	@Test
	public void initRegistersKeysAndHandlerOnClientOnly() throws IOException
	{
		// Autoswitching defaults to on here, yet under ServerProxy neither the key nor the click
		// does anything and nothing is printed.
		load(new ServerProxy(), "Setting - Autoswitching default:=true");
		hotbar(tool("minecraft:diamond_sword"), tool("minecraft:wooden_pickaxe"));
		press(49);
		assertFalse(click(1, 0));
		assertSlot(0);
		assertEquals("", chat.toString());

		// No settings are written, so the file saved by the first load still has the default at
		// true, which is why one press prints "deactivated".
		load(new ClientProxy());
		// ClientProxy registers toggleOnOff under key 49 and toggleBackSwitchOnOff under key 36.
		assertSame(ClientProxy.toggleOnOff, KeyBinding.REGISTERED.get(49));
		assertSame(ClientProxy.toggleBackSwitchOnOff, KeyBinding.REGISTERED.get(36));
		press(49);
		assertTrue(chat.toString().contains("SimpleAutoswitch deactivated."));
	}

	@Test
	public void eachKeyFlipsItsSettingOncePerPress() throws IOException
	{
		load(new ClientProxy());
		// Autoswitching starts off and back switching starts on, so the first press of 49
		// activates and the first press of 36 deactivates.
		press(49);
		press(49);
		press(36);
		press(36);
		// Each chat line comes from println, so the expected text joins the lines with the
		// platform's separator.
		String n = System.lineSeparator();
		assertEquals("[CHAT] SimpleAutoswitch activated. (GREEN bold)" + n + "[CHAT] SimpleAutoswitch deactivated. (RED bold)" + n
				+ "[CHAT] Back switching deactivated. (RED bold)" + n + "[CHAT] Back switching activated. (GREEN bold)" + n, chat.toString());
	}

	@Test
	public void leftClickPicksTheToolByKindLevelAndRanking() throws IOException
	{
		load(new ClientProxy());
		// Slot 2 carries id 32, slot 3 id 33 and slot 4 id 35; the plain axe and shovel in slots 5
		// and 6 serve the other tool lists.
		hotbar(tool("minecraft:diamond_sword"), tool("minecraft:wooden_pickaxe"), tool("minecraft:stone_pickaxe", 32), tool("minecraft:iron_pickaxe", 33),
				tool("minecraft:diamond_pickaxe", 35), tool("minecraft:iron_axe"), tool("minecraft:iron_shovel"));
		assertFalse("autoswitching starts off", click(1, 0));
		assertSlot(0);

		press(49);
		// Slot 2 wins over the plain wooden pickaxe in slot 1.
		assertTrue("stone: efficiency first", click(1, 0));
		assertSlot(2);
		assertFalse("already held", click(1, 0));
		assertSlot(2);
		// Id 56 needs harvest level 2 and selects slot 3, the pickaxe carrying id 33.
		click(56, 2);
		assertSlot(3);
		// Id 200 selects slot 4, the diamond pickaxe carrying id 35.
		click(200, 0);
		assertSlot(4);
		// At harvest level 3 the selection stays on the diamond pickaxe in slot 4.
		click(49, 3);
		assertSlot(4);
		// Ids 17 and 3 move the selection to the axe in slot 5 and the shovel in slot 6.
		click(17, 0);
		assertSlot(5);
		click(3, 0);
		assertSlot(6);
		assertFalse("a block on no tool list", click(20, 0));
		assertSlot(6);
	}

	@Test
	public void releasingTheButtonOrBreakingTheBlockSwitchesBack() throws IOException
	{
		load(new ClientProxy(), "Setting - Autoswitching default:=true");
		hotbar(tool("minecraft:diamond_sword"), tool("minecraft:iron_pickaxe"));
		Mouse.setButtonDown(0, true);
		click(1, 0);
		// While the button is held, the switch stays in place.
		tick();
		assertSlot(1);
		Mouse.setButtonDown(0, false);
		tick();
		assertSlot(0);

		// The button is up now, so only a break event can switch back.
		click(1, 0);
		// A break by a player with a different UUID leaves slot 1 selected.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockPos(1, 64, 0), new EntityPlayer(world, UUID.randomUUID())));
		assertSlot(1);
		// The game fires the break on its server, whose player is another object with the same UUID.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockPos(1, 64, 0), new EntityPlayer(world, UUID.fromString(PLAYER_ID))));
		assertSlot(0);

		// Back switching is now off, so after the release the pickaxe stays selected.
		press(36);
		Mouse.setButtonDown(0, true);
		click(1, 0);
		tick();
		Mouse.setButtonDown(0, false);
		tick();
		assertSlot(1);

		// Leaving the world with a slot remembered, then clicking in the main menu.
		press(36);
		// This part has no assertion: the test only needs these ticks to complete while the player
		// is null.
		Minecraft.func_71410_x().field_71439_g = null;
		Mouse.setButtonDown(0, true);
		tick();
		Mouse.setButtonDown(0, false);
		tick();
	}

	@Test
	public void configManagerParsesIdsAndRankings() throws IOException
	{
		// "1 ,x,  4" reads as 1, 0, 4: each part is trimmed, and a part that is not a number
		// becomes 0.
		load(new ClientProxy(), "Tool - Pickaxe Block IDs:=1 ,x,  4", "Order for Silktouchblocks:=silk, foo",
				"Order for Fortuneblocks:=NONE, FORT, EFFI_FORT, SILK, EFFI_SILK, EFFI, NONE");
		assertEquals(Arrays.asList(1, 0, 4), mod.getConfigManager().getPickaxeBlocksList());
		// "silk, foo" reads as SILK then five SPEED: the lower-case name still matches, and foo
		// and the missing places all come out as SPEED.
		assertEquals(Arrays.asList(Enchant.SILK, Enchant.SPEED, Enchant.SPEED, Enchant.SPEED, Enchant.SPEED, Enchant.SPEED),
				mod.getConfigManager().getSilkRankingList());
		// Seven names give six entries: FORT reads as LUCK and EFFI as SPEED, and the trailing
		// NONE is dropped.
		assertEquals(Arrays.asList(Enchant.NONE, Enchant.LUCK, Enchant.SPEED_LUCK, Enchant.SILK, Enchant.SPEED_SILK, Enchant.SPEED),
				mod.getConfigManager().getFortuneRankingList());
	}

	@Test
	public void settingsScreenEditsTheSettingsAndTheNextTickReloadsThem() throws Exception
	{
		load(new ClientProxy(), "Setting - Autoswitching default:=true");
		hotbar(tool("minecraft:diamond_sword"), tool("minecraft:iron_pickaxe"));
		// As Forge's mods list does: the factory named in @Mod, then the screen for its parent.
		String factoryName = SimpleAutoswitch.class.getAnnotation(Mod.class).guiFactory();
		IModGuiFactory factory = (IModGuiFactory) Class.forName(factoryName).newInstance();
		factory.initialize(Minecraft.func_71410_x());
		GuiConfig screen = (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(new GuiScreen());
		// Sets the pickaxe id setting by its name, as a user would on the screen.
		for (IConfigElement element : screen.configElements)
			if (element.getName().equals("Tool - Pickaxe Block IDs:"))
				element.set("7, 1");
		screen.func_146281_b();
		// Before any tick the old list still applies, so id 7 is not switched for.
		assertFalse(click(7, 0));
		tick();
		// After the tick, id 7 is on the list and the pickaxe in slot 1 is selected.
		assertTrue(click(7, 0));
		assertSlot(1);
		// The reload also saved the edited value to the file.
		assertTrue(configFile().contains("\nTool - Pickaxe Block IDs:=7, 1\n"));
	}

	@Test
	public void aRankingThatLeavesTheToolsOutKeepsTheSelection() throws IOException
	{
		// The ranking names only EFFI, and neither plain pickaxe carries any enchantment, so
		// neither one is chosen and the sword stays selected.
		load(new ClientProxy(), "Setting - Autoswitching default:=true", "Order for not saved Blocks:=EFFI");
		hotbar(tool("minecraft:diamond_sword"), tool("minecraft:wooden_pickaxe"), tool("minecraft:wooden_pickaxe"));
		assertFalse(click(1, 0));
		assertSlot(0);
	}

}
