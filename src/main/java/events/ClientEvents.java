/*
 * Automatically switches the hotbar to the right tool when the player starts hitting a block, and
 * optionally switches back afterwards. On each left click of a block, onBlock uses the configured
 * block-id lists to pick a tool category and a wanted enchantment, and equipPlayer filters the
 * hotbar by item name and harvest level. getBestTool then orders the candidates by the configured
 * ranking lists. The previous slot is kept in lastIndex, and either a block break or releasing the
 * left mouse button restores it. The client tick handler polls the two toggle keys and reloads the
 * config lists when the static ISCONFIGCHANGED flag is set.
 */
package events;

import enums.Enchant;

import fileloader.ConfigManager;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

import proxy.ClientProxy;

import scala.collection.mutable.HashMap;

public class ClientEvents {
	
	/**
	 * Master switch: onBlock does nothing while it is false. It is reset from the config default
	 * whenever the lists are reloaded.
	 */
	private boolean isOn = false;
	private boolean isSwitchOn = true;
	/**
	 * Edge latches for the two keys and the mouse, so a key held across many ticks flips its
	 * switch only once, on the first tick it is seen down.
	 */
	private boolean isToggleDone = false;
	private boolean isToggleSwitchDone = false;
	private boolean isToggleMouseDone = false;
	/**
	 * Set from outside this class and polled every client tick; the next tick reloads the config
	 * and clears it.
	 */
	public static boolean ISCONFIGCHANGED = false;
	
	private List<Integer> silkBlocksList;
	private List<Integer> fortBlocksList;
	private List<Integer> pickaxeBlocksList;
	private List<Integer> axeBlocksList;
	private List<Integer> shearsBlocksList;
	private List<Integer> shovelBlocksList;
	
	private List<Enchant> silkRankingList;
	private List<Enchant> fortuneRankingList;
	private List<Enchant> noneRankingList;
	
	/**
	 * Hotbar slot that was held before the last automatic switch, or -1 when there is nothing to
	 * switch back to.
	 */
	private int lastIndex = -1;
	
	/**
	 * Tool category chosen from the block lists; NONE when no list holds the block.
	 */
	enum Tool{
		SPITZHACKE,
		SCHAUFEL,
		AXT,
		SCHERE,
		NONE
	}
	
	private ConfigManager configManager;
	
	public ClientEvents(ConfigManager configManager) {
		this.configManager = configManager;
		
		getAllConfigLists();
	}
	
	/**
	 * Called at construction and after each config reload. It also resets isOn and isSwitchOn to
	 * their config defaults, so a reload drops any state set with the toggle keys.
	 */
	private void getAllConfigLists() {
		// get all lists from the configManager
		this.silkBlocksList = configManager.getSilkBlocksList();
		this.fortBlocksList = configManager.getFortBlocksList();
		this.pickaxeBlocksList = configManager.getPickaxeBlocksList();
		this.axeBlocksList = configManager.getAxeBlocksList();
		this.shearsBlocksList = configManager.getShearsBlocksList();
		this.shovelBlocksList = configManager.getShovelBlocksList();
	
		this.silkRankingList = configManager.getSilkRankingList();
		this.fortuneRankingList = configManager.getFortuneRankingList();
		this.noneRankingList = configManager.getNoneRankingList();
		
		this.isOn = configManager.isDefaultOn();
		this.isSwitchOn = configManager.isBackSwitch();
	}
	
	@SubscribeEvent
	public void onUpdate(TickEvent.ClientTickEvent event) {
	
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		// check if the toggleOnOff button is pressed or not
		if(ClientProxy.toggleOnOff.func_151470_d()) {
			// While the toggle key stays down, this returns from the whole tick, so the
			// mouse-release check and the config reload wait until the key is released.
			if(isToggleDone)return;
			
			isOn = isOn?false:true;
			
			if(isOn) {
				player.func_146105_b(getTextComponent("SimpleAutoswitch activated." ,TextFormatting.GREEN));
			}else {
				player.func_146105_b(getTextComponent("SimpleAutoswitch deactivated.",TextFormatting.RED));
			}
			isToggleDone = true;
		}else {
			isToggleDone = false;
		}
		
		// check if the switch on off button is pressed or not
		if(ClientProxy.toggleBackSwitchOnOff.func_151470_d()) {
			if(isToggleSwitchDone)return;
			
			isSwitchOn = isSwitchOn?false:true;
			
			if(isSwitchOn) {
				player.func_146105_b(getTextComponent("Back switching activated.", TextFormatting.GREEN));
			}else {
				player.func_146105_b(getTextComponent("Back switching deactivated.", TextFormatting.RED));
			}
			isToggleSwitchDone = true;
		}else {
			isToggleSwitchDone = false;
		}
		
		// Remembers that the left button was down, so the release can be detected on a later tick.
		if(Mouse.isButtonDown(0))isToggleMouseDone = true;
		
		// switch back to the previous slot once the left mouse button is released
		if(isToggleMouseDone && !Mouse.isButtonDown(0)) { 
			
			if(isOn && isSwitchOn && lastIndex != -1 && player != null && player.func_184614_ca() != null) {
				boolean isValid = true;
				String itemName = player.func_184614_ca().func_77973_b().getRegistryName().toString();
				
				// "axe" also matches pickaxes, so the slot is restored only while a pickaxe, axe,
				// shovel or shears is held. An example is "minecraft:diamond_pickaxe".
				if(!itemName.contains("axe")&&!itemName.contains("shovel")&&!itemName.contains("shears")) {
					isValid = false;
				}
				
				if(isValid) {
					player.field_71071_by.field_70461_c = lastIndex;
					lastIndex = -1;
				}
			}
			
			isToggleMouseDone = false;
		}
		
		if(ISCONFIGCHANGED) {
			configManager.manageConfig();
			
			getAllConfigLists();
			
			ISCONFIGCHANGED = false;
		}
	}
	
	/**
	 * Builds a chat message with a style holding the given colour.
	 */
	private TextComponentString getTextComponent(String s, TextFormatting color) {
		TextComponentString textComponent = new TextComponentString("");
		Style style = new Style();
		style.func_150217_b(true);
		style.func_150238_a(color);
		textComponent.func_150255_a(style);
		textComponent.func_150258_a(s);
		return textComponent;
	}
	
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		event.getPos();
		if(event.getPlayer() == null)return;
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		EntityPlayer bplayer = event.getPlayer();
		// Break events can come from any player, so only a break by the local player (same unique
		// id) restores the slot.
		if(!player.func_110124_au().equals(bplayer.func_110124_au()))return;
		
		// Same restore rule as on mouse release; lastIndex is cleared so only one restore happens
		// per switch.
		if(isOn && isSwitchOn && lastIndex != -1) {
			if(player.func_184614_ca() == null)return;
			boolean isValid = true;
			String itemName = player.func_184614_ca().func_77973_b().getRegistryName().toString();
			
			if(!itemName.contains("axe")&&!itemName.contains("shovel")&&!itemName.contains("shears")) {
				isValid = false;
			}
			
			if(isValid) {
				player.field_71071_by.field_70461_c = lastIndex;
				lastIndex = -1;
			}
		}
	}
	
	@SubscribeEvent
	public void onBlock(PlayerInteractEvent.LeftClickBlock event) {
		// check if the mod is on or off
		if(!isOn)return;
		
		Minecraft mc = Minecraft.func_71410_x();
		// check if the player and his inventory are not null
		if(mc.field_71439_g == null)return;
		EntityPlayerSP player = mc.field_71439_g;
		if(player.field_71071_by == null)return;
		
		// getting block data
		BlockPos pos = event.getPos();
		IBlockState bstate = player.field_70170_p.func_180495_p(pos);
		Block block = bstate.func_177230_c();
		// Numeric registry id of the block, which is what the config lists hold.
		int id = Block.field_149771_c.func_148757_b(block);
		
		Tool tool = Tool.NONE;
		Enchant enchant = Enchant.NONE;
		
		// Id 0 is never handled.
		if(id == 0) return;
		
		boolean silk = silkBlocksList.contains(id);
		boolean luck = fortBlocksList.contains(id);
		
		// check the tool type
		if(pickaxeBlocksList.contains(id)) {tool = Tool.SPITZHACKE;}
		if(shovelBlocksList.contains(id)) {tool = Tool.SCHAUFEL;}
		if(axeBlocksList.contains(id)) {tool = Tool.AXT;}
		if(shearsBlocksList.contains(id)) {tool = Tool.SCHERE;}
		
		// set enchant
		if(silk) {
			enchant = Enchant.SILK;
		}else if(luck) {
			enchant = Enchant.LUCK;
		}
		
		// get harvest level
		int harvestLevel = block.getHarvestLevel(block.func_176223_P());
		
		//equip the player
		equipPlayer(tool, player, harvestLevel, enchant,event);
	}
	
	public void equipPlayer(Tool tool, EntityPlayerSP player, int harvestLevel, Enchant enchant, PlayerInteractEvent.LeftClickBlock event) {
		InventoryPlayer inv = player.field_71071_by;
		
		// "NONE" is matched against the lowercase part of registry names after the namespace.
		String toolString = "NONE";
		
		if(tool.equals(Tool.SCHERE)) toolString = "shears";
		// The leading underscore keeps "_axe" from matching "iron_pickaxe", although "iron_axe"
		// still matches.
		if(tool.equals(Tool.AXT)) toolString = "_axe";
		if(tool.equals(Tool.SCHAUFEL)) toolString = "_shovel";
		if(tool.equals(Tool.SPITZHACKE)) toolString = "_pickaxe";
		
		List<Integer> validSlots = new LinkedList<Integer>();
		
		//check for every hotbar slot if a tool is available, which is valid and add it to the validSlots list
		for(int i = 0; i < 9; i++) {
			ItemStack is = inv.func_70301_a(i);
			if(is == null)continue;
			String isName = is.func_77973_b().getRegistryName().toString();
			if(isName == null)continue;
			// Strips the namespace, e.g. "minecraft:stone_shovel" becomes "stone_shovel", so the
			// material checks below see only the item path.
			if(isName.contains(":")) isName = isName.substring(isName.indexOf(":")+1);
			if(!isName.contains(toolString))continue;
			
			boolean isValid = false;
			
			// Material in the item name gates by harvest level: level 2 accepts only names
			// containing "iron" or "diamond". Levels -1 and 0 accept any tool, and any level above
			// 3 accepts none.
			switch(harvestLevel) {
				case -1: isValid = true; break;
				case 0: isValid = true; break;
				case 1: if(isName.contains("stone")||isName.contains("iron")||isName.contains("diamond")) {
					isValid = true;
				} break;
				case 2: if(isName.contains("iron")||isName.contains("diamond")) {
					isValid = true;
				} break;
				case 3: if(isName.contains("diamond")) {
					isValid = true;
				} break;
			}
			
			if(isValid) {
				validSlots.add(i);
			}
		}
		
		if(validSlots.isEmpty())return;
		
		// With a single candidate, no ranking is needed. The click is cancelled only when the slot
		// actually changes, and the old slot is saved for the switch back.
		if(validSlots.size() == 1) {
			if(inv.field_70461_c != validSlots.get(0)) {
				event.setCanceled(true);
				lastIndex = inv.field_70461_c;
				inv.field_70461_c = validSlots.get(0);
			}
			return;
		}
		
		int bestIndex = getBestTool(enchant, validSlots, inv);
		
		// -1: no valid slot stands in the ranking, so the selection and the click stay as they are.
		if(bestIndex == -1)return;
		// Cancelling keeps this click from landing with the previously held item. The saved slot
		// is overwritten on every switch, so it holds the slot before the most recent one.
		if(inv.field_70461_c != bestIndex)event.setCanceled(true);
		if(inv.field_70461_c == bestIndex)return;
		lastIndex = inv.field_70461_c;
		inv.field_70461_c = bestIndex;
	}
	
	/**
	 * Returns the hotbar slot whose enchantment combination ranks highest in the ranking list for
	 * the required enchantment. It returns -1 when no candidate's combination appears in that
	 * list.
	 */
	private int getBestTool(Enchant required, List<Integer> validSlots, InventoryPlayer inv) {
		// Scala's mutable map: contains tests a key, and get returns an Option, hence the extra
		// get() below.
		HashMap<Integer, Enchant> map = new HashMap<Integer, Enchant>();
		for(int i:validSlots) {
			ItemStack is = inv.func_70301_a(i);
			if(is == null)continue;
			
			// Only these exact combinations are recognised; anything else, such as silk and
			// fortune together, or all three, falls through to NONE.
			if(hasEnchant(is, 32) && hasEnchant(is, 33) && !hasEnchant(is, 35)) { // speed, silk
				map.put(i, Enchant.SPEED_SILK);
				continue;
			}
			
			if(hasEnchant(is, 32) && !hasEnchant(is, 33) && hasEnchant(is, 35)) { // speed, fortune
				map.put(i, Enchant.SPEED_LUCK);
				continue;
			}
			
			if(!hasEnchant(is, 32) && hasEnchant(is, 33) && !hasEnchant(is, 35)) { // silk
				map.put(i, Enchant.SILK);
				continue;
			}
			
			if(!hasEnchant(is, 32) && !hasEnchant(is, 33) && hasEnchant(is, 35)) { // fortune
				map.put(i, Enchant.LUCK);
				continue;
			}
			
			if(hasEnchant(is, 32) && !hasEnchant(is, 33) && !hasEnchant(is, 35)) { // speed
				map.put(i, Enchant.SPEED);
				continue;
			}
			
			// none of these
			map.put(i, Enchant.NONE);
		}
		
		if(map.isEmpty())return 0;
		
		int bestSlot = -1;
		int bestRank = -1;
		
		// choose the best slot for the given requirement
		if(required.equals(Enchant.NONE)) {
			for(int z = 0; z < 9; z++) {
				if(map.contains(z)) {
					Enchant ent = map.get(z).get();
					if(ent.equals(noneRankingList.get(0))) {
						return z;
					}else if(ent.equals(noneRankingList.get(1))) {
						// Positions 1 to 5 map to ranks 4 down to 0. Because of the strict
						// comparison, a tie keeps the lower slot. Example: slot 2 at position 2
						// (rank 3) and slot 6 at position 1 (rank 4) gives slot 6.
						if(bestRank < 4) {
							bestSlot = z;
							bestRank = 4;
						}
					}else if(ent.equals(noneRankingList.get(2))) {
						if(bestRank < 3) {
							bestSlot = z;
							bestRank = 3;
						}
					}else if(ent.equals(noneRankingList.get(3))) {
						if(bestRank < 2) {
							bestSlot = z;
							bestRank = 2;
						}
					}else if(ent.equals(noneRankingList.get(4))) {
						if(bestRank < 1) {
							bestSlot = z;
							bestRank = 1;
						}
					}else if(ent.equals(noneRankingList.get(5))) {
						if(bestRank < 0) {
							bestSlot = z;
							bestRank = 0;
						}
					}
				}
			}
			return bestSlot;
		}else if(required.equals(Enchant.SILK)) {
			for(int z = 0; z < 9; z++) {
				if(map.contains(z)) {
					Enchant ent = map.get(z).get();
					if(ent.equals(silkRankingList.get(0))) {
						return z;
					}else if(ent.equals(silkRankingList.get(1))) {
						if(bestRank < 4) {
							bestSlot = z;
							bestRank = 4;
						}
					}else if(ent.equals(silkRankingList.get(2))) {
						if(bestRank < 3) {
							bestSlot = z;
							bestRank = 3;
						}
					}else if(ent.equals(silkRankingList.get(3))) {
						if(bestRank < 2) {
							bestSlot = z;
							bestRank = 2;
						}
					}else if(ent.equals(silkRankingList.get(4))) {
						if(bestRank < 1) {
							bestSlot = z;
							bestRank = 1;
						}
					}else if(ent.equals(silkRankingList.get(5))) {
						if(bestRank < 0) {
							bestSlot = z;
							bestRank = 0;
						}
					}
				}
			}
			return bestSlot;
		}else if(required.equals(Enchant.LUCK)) {
			for(int z = 0; z < 9; z++) {
				if(map.contains(z)) {
					Enchant ent = map.get(z).get();
					if(ent.equals(fortuneRankingList.get(0))) {
						return z;
					}else if(ent.equals(fortuneRankingList.get(1))) {
						if(bestRank < 4) {
							bestSlot = z;
							bestRank = 4;
						}
					}else if(ent.equals(fortuneRankingList.get(2))) {
						if(bestRank < 3) {
							bestSlot = z;
							bestRank = 3;
						}
					}else if(ent.equals(fortuneRankingList.get(3))) {
						if(bestRank < 2) {
							bestSlot = z;
							bestRank = 2;
						}
					}else if(ent.equals(fortuneRankingList.get(4))) {
						if(bestRank < 1) {
							bestSlot = z;
							bestRank = 1;
						}
					}else if(ent.equals(fortuneRankingList.get(5))) {
						if(bestRank < 0) {
							bestSlot = z;
							bestRank = 0;
						}
					}
				}
			}
			return bestSlot;
		}
		
		// Only reached for required values other than NONE, SILK and LUCK, which onBlock never
		// passes.
		return 0;
		
	}
	
	/**
	 * Scans the stack's "ench" tag list for a compound whose integer "id" equals the given id. It
	 * returns false when the stack, its tag, or the list is absent.
	 */
	private boolean hasEnchant(ItemStack is, int enchantID) {
		if(is == null)return false;
		if(is.func_77978_p() == null)return false;
		if(is.func_77978_p().func_74781_a("ench") == null)return false;
		
		NBTTagList enchants = (NBTTagList) is.func_77978_p().func_74781_a("ench");
		for(int i = 0; i < enchants.func_74745_c(); i++) {
			NBTTagCompound enchant = enchants.func_150305_b(i);
			if(enchant.func_74762_e("id") == enchantID) {
				return true;
			}
		}
		
		return false;
	}
	
}
