/*
 * Drives the mod through one short scene and prints the selected hotbar slot after each step. It
 * loads the mod the way Forge would, builds a world holding two blocks and a player with four
 * tools, then presses a key, clicks, releases the mouse and breaks a block. The mod sees nothing
 * but what reaches MinecraftForge.EVENT_BUS and the static key and mouse state, so the order of
 * setKeyBindState, Mouse.setButtonDown and the posted events below is exactly what it reacts to.
 * With no argument, the config goes under target/example-config.
 */
import java.io.File;
import java.util.UUID;

import main.SimpleAutoswitch;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

import proxy.ClientProxy;

/**
 * Plays Forge's and the game's part on a client: loads the mod, then plays a short scene through
 * the event bus, the keys and the mouse, and prints what the player sees. The one argument is the
 * config folder.
 */
public class Example
{

	public static void main(String[] args)
	{
		File configFolder = new File(args.length > 0 ? args[0] : "target/example-config");
		SimpleAutoswitch mod = new SimpleAutoswitch();
		// Set before preInit and Init so both run as a client; SimpleAutoswitchTest shows that
		// with a ServerProxy neither keys nor clicks have any effect.
		SimpleAutoswitch.proxy = new ClientProxy();
		mod.preInit(new FMLPreInitializationEvent(configFolder, SimpleAutoswitch.MODID));
		mod.Init(new FMLInitializationEvent());
		System.out.println("Config file: " + SimpleAutoswitch.CONFIGFILE);

		World world = new World();
		// The Block argument is the harvest level it reports: 0 for stone, 2 for the ore.
		Block stone = new Block(0);
		Block diamondOre = new Block(2);
		// Registering gives each block the numeric id the mod's lists are checked against; an
		// unregistered block reports -1 from this registry.
		Block.field_149771_c.register(1, stone);
		Block.field_149771_c.register(56, diamondOre);
		BlockPos stonePos = new BlockPos(0, 64, 0);
		BlockPos orePos = new BlockPos(0, 12, 0);
		// The click and break events carry only a position, so a block must be placed here before
		// the mod can look it up.
		world.setBlockState(stonePos, stone.func_176223_P());
		world.setBlockState(orePos, diamondOre.func_176223_P());

		// A fixed UUID, so the player built for the break event at the end can be created from the
		// same text and match.
		EntityPlayerSP player = new EntityPlayerSP(world, UUID.fromString("c0ffee00-0000-4000-8000-000000000001"));
		// The mod reaches the player through the client instance, so this must be set before any
		// event is posted.
		Minecraft.func_71410_x().field_71439_g = player;
		ItemStack efficiencyPickaxe = new ItemStack(new Item("iron_pickaxe"));
		efficiencyPickaxe.addEnchantment(32, 3);
		ItemStack silkTouchPickaxe = new ItemStack(new Item("iron_pickaxe"));
		silkTouchPickaxe.addEnchantment(33, 1);
		InventoryPlayer inventory = player.field_71071_by;
		inventory.setInventorySlotContents(0, new ItemStack(new Item("diamond_sword")));
		inventory.setInventorySlotContents(1, efficiencyPickaxe);
		inventory.setInventorySlotContents(2, silkTouchPickaxe);
		inventory.setInventorySlotContents(3, new ItemStack(new Item("iron_shovel")));
		System.out.println("Hotbar: 0 diamond sword, 1 iron pickaxe (Efficiency III), 2 iron pickaxe (Silk Touch), 3 iron shovel");
		// Nothing has changed the selection yet, so this prints slot 0, the sword.
		showSlot(player);

		System.out.println("> Press the toggle key (49), held over two ticks");
		// Held across two ticks; SimpleAutoswitchTest expects one flip per press however long the
		// key is held, and autoswitching starts off, so this press turns it on.
		KeyBinding.setKeyBindState(49, true);
		tick();
		tick();
		KeyBinding.setKeyBindState(49, false);
		tick();
		showSlot(player);

		System.out.println("> Left-click stone (id 1) with the left mouse button down");
		// The button stays down through the click and the next tick; in SimpleAutoswitchTest it is
		// the tick after the release that returns to the slot held before the click.
		Mouse.setButtonDown(0, true);
		// Expected to select slot 1, because the default order for blocks on no special list puts
		// efficiency first, and the click reports as cancelled.
		leftClick(stonePos);
		tick();
		showSlot(player);

		System.out.println("> Release the left mouse button");
		Mouse.setButtonDown(0, false);
		tick();
		showSlot(player);

		// Expected to select slot 2, the Silk Touch pickaxe.
		System.out.println("> Left-click diamond ore (id 56, on the silk-touch list)");
		Mouse.setButtonDown(0, true);
		leftClick(orePos);
		tick();
		showSlot(player);

		System.out.println("> Break it");
		// The game fires the break on its integrated server, whose player object has the same UUID.
		EntityPlayer serverPlayer = new EntityPlayer(world, UUID.fromString(player.func_110124_au().toString()));
		// No tick follows, so the break event alone is expected to return the selection to slot 0,
		// where it was before the ore was clicked.
		MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(orePos, serverPlayer));
		showSlot(player);
	}

	/**
	 * Key and mouse changes are acted on when a tick is posted, so each change in main is followed
	 * by one.
	 */
	private static void tick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
	}

	private static void leftClick(BlockPos pos)
	{
		// post returns whether a handler cancelled the event; in the test, a click the mod
		// switched tools for is cancelled, while a click with autoswitching off or with the right
		// tool already held is not.
		boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(pos));
		System.out.println("Click cancelled: " + cancelled);
	}

	private static void showSlot(EntityPlayer player)
	{
		// Null when the selected slot is outside the hotbar or empty, hence the "nothing" case.
		ItemStack held = player.func_184614_ca();
		System.out.println("Selected slot " + player.field_71071_by.field_70461_c + ": " + (held == null ? "nothing" : held.func_77973_b().getRegistryName()));
	}

}
