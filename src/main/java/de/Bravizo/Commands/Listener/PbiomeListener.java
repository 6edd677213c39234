/*
 * Lets players with permission pick biome tags from a chest menu and then paint those biomes in a
 * circle around the block they look at with a named sugar cane item. State lives in four static
 * maps keyed by player name, so it is shared by every instance of the listener. Menu clicks in
 * onBiomeClick write the tag string, the per-tag click counts and the brush size. After every
 * biome button press, that handler rebuilds the Biome list. onClick reads the tag string and size,
 * calls ShuffleBiomes.normal once per column inside the circle, then resends the chunks the circle
 * touches. onCloseInv only warns a player who closes the menu without any tag string.
 */
package de.Bravizo.Commands.Listener;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;
import de.Bravizo.Languages.Messages;
import de.Bravizo.Methods.Biomes.ShuffleBiomes;
import de.Bravizo.Methods.Inventories.PbiomeInventory;
import de.Bravizo.Methods.Itemstacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

/**
 * The handlers keep no instance fields; every value they read or write sits in the static maps
 * below, which keep their entries until the server stops unless a handler removes them.
 */
public class PbiomeListener implements Listener
{
  /**
   * Player name mapped to the concatenated tags they picked, such as "JungleDesert" after two
   * right clicks. Having a key is what lets onClick brush and stops the close warning. A string
   * emptied by toggling every tag off stays as a key.
   */
  public static HashMap<String, String> biomeList = new HashMap<String, String>();
  /**
   * Brush radius per player. Menu clicks keep it in 1..50. When a player has no entry, onClick
   * falls back to 3, the same value the first size click stores.
   */
  public static HashMap<String, Integer> biomeSize = new HashMap<String, Integer>();
  /**
   * Per player, tag name mapped to how many times it was middle clicked. A right-click toggle that
   * removes a tag also drops that tag's count; a left-click single selection leaves the counts as
   * they are.
   */
  public static HashMap<String, HashMap<String, Integer>> biomePercentage = new HashMap<String, HashMap<String, Integer>>();
  /**
   * Biome enums built from the tag string after each biome button press, always in the fixed menu
   * order Jungle, Forest, Sea, Redwood_Taiga, Extreme_Hills, Frozen_Ocean, Woods, Mesa, Desert,
   * Plains, whatever order the tags were picked in.
   */
  public static HashMap<String, ArrayList<Biome>> biomeBrush = new HashMap<String, ArrayList<Biome>>();
  
  /**
   * Brushes when the player interacts while holding the Pbiomes tool. Nested ifs act as guards,
   * and any failed check returns silently. The event is not cancelled here.
   */
  @EventHandler
  public void onClick(PlayerInteractEvent e)
  {
    // The whole feature can be turned off in the config; when the "Command.Pbiomes" switch is off,
    // the tool does nothing even if a player still holds one.
    if(Files.getConfig().isEnabled("Command.Pbiomes"))
    {
      Player p = e.getPlayer();
      // The interact event fires separately for the main hand and the off hand, so this check
      // keeps a single click from brushing twice.
      if(e.getHand() == EquipmentSlot.HAND)
        if(p.hasPermission(Variables.permission+"Pbiomes"))
          if((p.getInventory().getItemInMainHand() != null) && (p.getInventory().getItemInMainHand().hasItemMeta()) && (p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()))
            if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains("§3Pbiomes"))
            {
              // A null transparent set means only air is looked through, up to 100 blocks away;
              // the hit block's x and z form the brush centre.
              Block b = p.getTargetBlock((Set<Material>) null, 100);
              if(b != null)
                if(biomeList.containsKey(p.getName()))
                {
                  // Default radius 3 is used until the player presses the size button at least
                  // once.
                  int brushSize = 3;
                  if(biomeSize.containsKey(p.getName()))
                    brushSize = biomeSize.get(p.getName());
                  
                  // Columns are picked by comparing squared distances, so no square root is
                  // needed. With radius 3, offset (2,2) gives 8 <= 9 and is painted, (3,1) gives
                  // 10 and is skipped, and (3,0) gives exactly 9 and is kept. That makes 29
                  // columns in all.
                  double brushSizeSquared = Math.pow(brushSize, 2);
                  for(int x = -brushSize; x <= brushSize; x++)
                  {
                    double xSquared = Math.pow(x, 2);
                    for(int z = -brushSize; z <= brushSize; z++)
                      if(xSquared + Math.pow(z, 2) <= brushSizeSquared)
                      {
                        // Receives the player, the centre block and the offset, not absolute
                        // coordinates, so the per-column work is done inside ShuffleBiomes.
                        ShuffleBiomes.normal(p, b, x, z);
                      }
                  }
                  // resend every chunk touched by the brush area
                  Block block1 = b.getWorld().getBlockAt(b.getX() - brushSize, 0, b.getZ() - brushSize);
                  Block block2 = b.getWorld().getBlockAt(b.getX() + brushSize, 0, b.getZ() + brushSize);
                  // Each axis takes the chunk of whichever corner has the smaller or larger block
                  // coordinate. Because the radius is at least 1, block1 is always the low corner.
                  // Example: centre x 14, radius 3 spans x 11..17, which is chunk 0 to chunk 1.
                  int lowChunkX = block1.getX() <= block2.getX() ? block1.getChunk().getX() : block2.getChunk().getX();
                  int lowChunkZ = block1.getZ() <= block2.getZ() ? block1.getChunk().getZ() : block2.getChunk().getZ();
                  int highChunkX = block1.getX() >= block2.getX() ? block1.getChunk().getX() : block2.getChunk().getX();
                  int highChunkZ = block1.getZ() >= block2.getZ() ? block1.getChunk().getZ() : block2.getChunk().getZ();

                  // Resends every chunk in the low..high grid so that clients see the biome change
                  // without relogging. In the example above, if z stays within one chunk, two
                  // chunks are refreshed.
                  for(int x = lowChunkX; x <= highChunkX; x++)
                    for(int z = lowChunkZ; z <= highChunkZ; z++)
                      b.getWorld().refreshChunk(x, z);    
                }
            }
    }
  }
  
  /**
   * Warns a permitted player who closes the biome menu with no tag string at all. A player whose
   * string was emptied by toggling still has a key and gets no warning.
   */
  @EventHandler
  public void onCloseInv(InventoryCloseEvent e)
  {
    Player p = (Player)e.getPlayer();
    if(e.getInventory().getName().equalsIgnoreCase("§3BravizoBiomes"))
      if(p.hasPermission(Variables.permission+"Pbiomes"))
        if(!biomeList.containsKey(p.getName()))
          p.sendMessage(Messages.get(p, "nopBiomes"));
  }
  
  /**
   * Handles every click while the biome menu is the top inventory. Chestplates in slots 0 to 8 and
   * 22 are biome buttons, and the ender eye in slot 25 is the size button. Any click on an item
   * with a display name refreshes the menu afterwards.
   */
  @EventHandler
  public void onBiomeClick(InventoryClickEvent e)
  {
    Player p = (Player)e.getWhoClicked();
    // The check is on the top inventory's title, not on the clicked inventory. Clicks in the
    // player's own inventory below the menu therefore also enter here and are cancelled at the
    // end.
    if(p.getOpenInventory().getTopInventory().getTitle().equalsIgnoreCase("§3BravizoBiomes"))
    {
      if(p.hasPermission(Variables.permission+"Pbiomes"))
        if(e.getCurrentItem() != null)
          if((e.getCurrentItem().getItemMeta() != null) && (e.getCurrentItem().getItemMeta().getDisplayName() != null))
          {
            // Each biome button follows the same three-way click pattern. Right click toggles the
            // tag in the string. Middle click adds one to the tag's count. Any other click type
            // makes the tag the only selection and closes the menu.
            if(e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE)
            {
              // Slot 0 is the Jungle button; its tag maps to Biome.JUNGLE in the rebuild below.
              if(e.getSlot() == 0)
              {
                // A right click toggles the tag. It creates the string if the player has none,
                // appends the tag if it is missing, or cuts it out if it is present.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    // String.replace removes every occurrence of the tag. Since no tag here is a
                    // substring of another, contains and replace only ever touch their own tag.
                    if(biomeList.get(p.getName()).contains("Jungle"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Jungle", "");
                      biomeList.put(p.getName(), biomes);
                      // Removing a tag also forgets its middle-click count, so toggling it back on
                      // later starts the count from nothing.
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Jungle");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Jungle");
                  }
                  else 
                    biomeList.put(p.getName(), "Jungle");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  // The count map is created on the first middle click, with the value 1. Example:
                  // three middle clicks on Jungle leave {"Jungle"=3}. This path never changes the
                  // tag string, so middle clicks alone give a player no brush.
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Jungle"))
                      map.put("Jungle", 1);
                    else map.put("Jungle", map.get("Jungle")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Jungle", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  // Replaces the whole string with just this tag, so earlier multi-selections are
                  // discarded. The brush rebuild below still runs after the menu closes.
                  biomeList.put(p.getName(), "Jungle");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Jungle");
                  // The display name starts with "§3Pbiomes", which is the substring onClick looks
                  // for. The name and lore are later overwritten by the rebuild below with the
                  // same prefix.
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Jungle", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 1)
              {
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Forest"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Forest", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Forest");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Forest");
                  }
                  else 
                    biomeList.put(p.getName(), "Forest");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Forest"))
                      map.put("Forest", 1);
                    else map.put("Forest", map.get("Forest")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Forest", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Forest");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Forest");  
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Forest", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 2)
              {
                // Slot 2 uses the tag "Sea", which the rebuild turns into Biome.OCEAN. The name is
                // distinct from "Frozen_Ocean", so toggling one never affects the other.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Sea"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Sea", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Sea");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Sea");
                  }
                  else 
                    biomeList.put(p.getName(), "Sea");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Sea"))
                      map.put("Sea", 1);
                    else map.put("Sea", map.get("Sea")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Sea", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Sea");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Sea");
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Sea", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 3)
              {
                // Slot 3 is Redwood_Taiga, which maps to Biome.REDWOOD_TAIGA.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Redwood_Taiga"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Redwood_Taiga", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Redwood_Taiga");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Redwood_Taiga");
                  }
                  else 
                    biomeList.put(p.getName(), "Redwood_Taiga");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Redwood_Taiga"))
                      map.put("Redwood_Taiga", 1);
                    else map.put("Redwood_Taiga", map.get("Redwood_Taiga")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Redwood_Taiga", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Redwood_Taiga");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Redwood_Taiga");
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Redwood_Taiga", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 4)
              {
                // Slot 4 is Extreme_Hills, which maps to Biome.EXTREME_HILLS.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Extreme_Hills"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Extreme_Hills", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Extreme_Hills");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Extreme_Hills");
                  }
                  else 
                    biomeList.put(p.getName(), "Extreme_Hills");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Extreme_Hills"))
                      map.put("Extreme_Hills", 1);
                    else map.put("Extreme_Hills", map.get("Extreme_Hills")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Extreme_Hills", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Extreme_Hills");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Extreme_Hills");  
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Extreme_Hills", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 5)
              {
                // Slot 5 is Frozen_Ocean, which maps to Biome.FROZEN_OCEAN. Its tag does not
                // contain "Sea", so Ocean and Frozen Ocean stay separate choices.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Frozen_Ocean"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Frozen_Ocean", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Frozen_Ocean");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Frozen_Ocean");
                  }
                  else 
                    biomeList.put(p.getName(), "Frozen_Ocean");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Frozen_Ocean"))
                      map.put("Frozen_Ocean", 1);
                    else map.put("Frozen_Ocean", map.get("Frozen_Ocean")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Frozen_Ocean", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Frozen_Ocean");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Frozen_Ocean");
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Frozen_Ocean", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 6)
              {
                // Slot 6 uses the tag "Woods", which the rebuild maps to Biome.ROOFED_FOREST
                // rather than to a biome of the same name.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Woods"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Woods", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Woods");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Woods");
                  }
                  else 
                    biomeList.put(p.getName(), "Woods");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Woods"))
                      map.put("Woods", 1);
                    else map.put("Woods", map.get("Woods")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Woods", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Woods");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Woods");  
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Woods", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 7)
              {
                // Slot 7 is Mesa, which maps to Biome.MESA.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Mesa"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Mesa", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Mesa");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Mesa");
                  }
                  else 
                    biomeList.put(p.getName(), "Mesa");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Mesa"))
                      map.put("Mesa", 1);
                    else map.put("Mesa", map.get("Mesa")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Mesa", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Mesa");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Mesa");  
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Mesa", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 8)
              {
                // Slot 8 is Desert, the last button in the first row, and it maps to Biome.DESERT.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Desert"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Desert", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Desert");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Desert");
                  }
                  else 
                    biomeList.put(p.getName(), "Desert");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Desert"))
                      map.put("Desert", 1);
                    else map.put("Desert", map.get("Desert")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Desert", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Desert");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Desert");  
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Desert", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              else if(e.getSlot() == 22)
              {
                // Slot 22 is Plains, which sits apart from the slot 0 to 8 row and maps to
                // Biome.PLAINS.
                if(e.getClick() == ClickType.RIGHT)
                { 
                  if(biomeList.containsKey(p.getName()))
                  {
                    if(biomeList.get(p.getName()).contains("Plains"))
                    {
                      String biomes = biomeList.get(p.getName());
                      biomes = biomes.replace("Plains", "");
                      biomeList.put(p.getName(), biomes);
                      if(biomePercentage.containsKey(p.getName()))
                      {
                        HashMap<String, Integer> map = biomePercentage.get(p.getName());
                        map.remove("Plains");
                        biomePercentage.put(p.getName(), map);
                      }
                    }
                    else
                      biomeList.put(p.getName(), biomeList.get(p.getName())+"Plains");
                  }
                  else 
                    biomeList.put(p.getName(), "Plains");
                } 
                else if(e.getClick() == ClickType.MIDDLE)
                {
                  if(biomePercentage.containsKey(p.getName()))
                  {
                    HashMap<String, Integer> map = biomePercentage.get(p.getName());
                    if(!map.containsKey("Plains"))
                      map.put("Plains", 1);
                    else map.put("Plains", map.get("Plains")+1);
                    biomePercentage.put(p.getName(), map);
                  }
                  else
                  {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Plains", 1);
                    biomePercentage.put(p.getName(), map);
                  }
                }
                else
                {
                  biomeList.put(p.getName(), "Plains");
                  p.sendMessage(Messages.get(p, "pBiomes")+"Plains");  
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Plains", "§7§orightclick to brush"));
                  p.closeInventory();
                }
              }
              // Runs after any chestplate click, including a single-select that already closed the
              // inventory. It rebuilds the player's brush from the tag string (a player without
              // one, after a middle click, keeps no brush), so biomeBrush always matches biomeList
              // after a button press.
              biomeBrush.remove(p.getName()); 
              // A player with no tag string, for example after only middle clicks, ends up with no
              // brush entry and no change to the held item.
              if(biomeList.containsKey(p.getName()))
              {
                ArrayList<Biome> list = new ArrayList<Biome>();
                // Each tag is found with a substring test on the concatenated string, so the list
                // order comes from these checks and not from click order.
                if(biomeList.get(p.getName()).contains("Jungle"))
                  list.add(Biome.JUNGLE);
                if(biomeList.get(p.getName()).contains("Forest"))
                  list.add(Biome.FOREST);
                // The "Sea" tag becomes Biome.OCEAN.
                if(biomeList.get(p.getName()).contains("Sea"))
                  list.add(Biome.OCEAN);
                if(biomeList.get(p.getName()).contains("Redwood_Taiga"))
                  list.add(Biome.REDWOOD_TAIGA);
                if(biomeList.get(p.getName()).contains("Extreme_Hills"))
                  list.add(Biome.EXTREME_HILLS);
                if(biomeList.get(p.getName()).contains("Frozen_Ocean"))
                  list.add(Biome.FROZEN_OCEAN);
                // The "Woods" tag becomes Biome.ROOFED_FOREST.
                if(biomeList.get(p.getName()).contains("Woods"))
                  list.add(Biome.ROOFED_FOREST);
                if(biomeList.get(p.getName()).contains("Mesa"))
                  list.add(Biome.MESA);
                if(biomeList.get(p.getName()).contains("Desert"))
                  list.add(Biome.DESERT);
                if(biomeList.get(p.getName()).contains("Plains"))
                  list.add(Biome.PLAINS);
                // With two or more biomes the tool is named "Random". With one, it shows the raw
                // string. Example: "JungleDesert" gives "Random", "Mesa" gives "Mesa", and an
                // emptied string leaves just the prefix.
                if(list.size() >= 2)
                {
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7Random", "§7§orightclick to brush"));
                }
                else
                  p.getInventory().setItemInMainHand(Itemstacks.create(Material.SUGAR_CANE, 1, 0, null, 0, "§3Pbiomes§f: §7"+biomeList.get(p.getName()), "§7§orightclick to brush"));
              
                // The list is stored even when it is empty, which happens after every tag has been
                // toggled off.
                biomeBrush.put(p.getName(), list);
              }
            }
            else if((e.getCurrentItem().getType() == Material.EYE_OF_ENDER) && (e.getSlot() == 25))
            {
              // The radius moves one step per click and wraps within 1..50. Right click goes up
              // and any other click goes down. A player's first click of any kind only sets it to
              // 3. Example: right click at 50 gives 1, and left click at 1 gives 50.
              if(biomeSize.containsKey(p.getName()))
              {
                  if(e.getClick() == ClickType.RIGHT)
                  {
                    if(biomeSize.get(p.getName()) >= 50)
                      biomeSize.put(p.getName(), 1);
                    else
                      biomeSize.put(p.getName(), biomeSize.get(p.getName())+1);
                  }                    
                  else
                    if(biomeSize.get(p.getName()) <= 1)
                      biomeSize.put(p.getName(), 50);
                    else
                      biomeSize.put(p.getName(), biomeSize.get(p.getName())-1);
              }
              else
                  biomeSize.put(p.getName(), 3);
            }
            // Runs after every click on a display-named item, including ones that match no button.
            // The same top inventory is passed in, which is already closed by then after a single
            // selection.
            PbiomeInventory.update(p, p.getOpenInventory().getTopInventory());
          }
      // Cancels every click while this menu is on top, including players without permission, so no
      // item can be taken from the menu or moved.
      e.setCancelled(true);
    }
  }
}
