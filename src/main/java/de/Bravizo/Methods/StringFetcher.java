/*
 * Provides string checks and a parser that turns a text argument of numeric material ids and data
 * values into item stacks. isInteger backs the parser: each Integer.parseInt there only runs on
 * text that isInteger has already accepted. isAlphaNumeric stands on its own. The parser picks its
 * path by whether the text has a comma, then a colon, and applies expansion and fallback rules to
 * each entry.
 */
package de.Bravizo.Methods;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class StringFetcher {
	
	/**
	 * The pattern is anchored and uses *, so the empty string counts as alphanumeric. Only ASCII
	 * letters and digits pass, not spaces, underscores or accented letters, and s must not be
	 * null.
	 */
	public static boolean isAlphaNumeric(String s){
	    String pattern= "^[a-zA-Z0-9]*$";
	    return s.matches(pattern);
	}
	
	
	/**
	 * parseInt accepts a leading "+" or "-" but no spaces, so "-7" gives true and " 7" gives
	 * false. Values outside the int range, such as "3000000000", give false.
	 */
	public static boolean isInteger(String s) {
	    try { 
	        Integer.parseInt(s); 
	    } catch(NumberFormatException e) { 
	        return false; 
	    } catch(NullPointerException e) {
	        return false;
	    }
	    // only got here if we didn't return false
	    return true;
	}

	
    /**
     * Parses comma-separated entries of the forms "id", "id:", "id:data" and ":". A bare id or an
     * id with a trailing colon expands to data values 0 to 14. "id:data" gives one stack; data past
     * -128 to 127 wraps as a byte. Anything unparsable, or an id of no material, gives CONCRETE
     * with data 9. With setReturn true, the returned list holds only the first stack produced. args
     * must not be null.
     */
    public static ArrayList<ItemStack> argsToStacks(String args, boolean setReturn) {
    	ArrayList<ItemStack> list = new ArrayList<ItemStack>();
        if(args.contains(",")) {
            // String.split drops trailing empty parts, so "5,6," gives two entries. Parts are not
            // trimmed, so in "5, 6" the entry " 6" fails isInteger and becomes CONCRETE with data
            // 9.
            String[] split = args.split(",");
            for(int i = 0; i < split.length; i++) {
                if(split[i].contains(":")) {
                    if(split[i].startsWith(":")) {
                        // In a list, an entry starting with a colon gives a single CONCRETE with
                        // data 9. A whole argument starting with a colon gives CONCRETE with data
                        // 0 to 14 instead, handled further down.
                        list.add(new ItemStack(Material.CONCRETE, 1, (short) 9));
                        if(setReturn)
                            return list;
                        else {
                            continue;
                        }
                    }
                    else if(split[i].endsWith(":")) {
                        if(StringFetcher.isInteger(split[i].split(":")[0]) && Material.getMaterial(Integer.parseInt(split[i].split(":")[0])) != null) {
                            // With setReturn true, the return inside the loop stops after data 0,
                            // so only one of the 15 stacks is made. The continue statements only
                            // move on to the next pass.
                            for(int a = 0; a < 15; a++) {
                                list.add(new ItemStack(Material.getMaterial(Integer.parseInt(split[i].split(":")[0])), 1, (byte) a));
                                if(setReturn)
                                    return list;
                                else {
                                    continue;
                                }
                            }
                        }
                        else {
                            list.add(new ItemStack(Material.CONCRETE, 1, (short) 9));
                            if(setReturn)
                                return list;
                            else {
                                continue;
                            }
                        }
                    }
                    else if(StringFetcher.isInteger(split[i].split(":")[0]) && Material.getMaterial(Integer.parseInt(split[i].split(":")[0])) != null) {
                        if(StringFetcher.isInteger(split[i].split(":")[1])) {
                            // Only the first two colon parts are read, so "5:3:7" gives data 3.
                            list.add(new ItemStack(Material.getMaterial(Integer.parseInt(split[i].split(":")[0])), 1, (byte) Integer.parseInt(split[i].split(":")[1])));
                            if(setReturn)
                                return list;
                            else {
                                continue;
                            }
                        }
                        else {
                            // An id with a non-integer data part, such as "5:x", gives the
                            // material with data 0 rather than the CONCRETE fallback.
                            list.add(new ItemStack(Material.getMaterial(Integer.parseInt(split[i].split(":")[0])), 1, (short) 0));
                            if(setReturn)
                                return list;
                            else {
                                continue;
                            }
                        }
                    }
                    else {
                        list.add(new ItemStack(Material.CONCRETE, 1, (short) 9));
                        if(setReturn)
                            return list;
                        else {
                            continue;
                        }
                    }
                }
                else {
                    // An entry with no colon is a bare id and expands to data 0 to 14, so "1,2"
                    // yields 30 stacks when setReturn is false.
                    if(StringFetcher.isInteger(split[i]) && Material.getMaterial(Integer.parseInt(split[i])) != null) {
                        for(int a = 0; a < 15; a++) {
                            list.add(new ItemStack(Material.getMaterial(Integer.parseInt(split[i])), 1, (byte) a));
                            if(setReturn)
                                return list;
                            else {
                                continue;
                            }
                        }
                    }
                    else {
                        list.add(new ItemStack(Material.CONCRETE, 1, (short) 9));
                        if(setReturn)
                            return list;
                        else {
                            continue;
                        }
                    }
                }
                    
            }
            return list;
        }
        else if(args.contains(":")) {
        	// Without commas the whole argument is one entry. A leading colon ignores whatever
        	// follows it, so ":3" also gives CONCRETE with data 0 to 14.
        	if(args.startsWith(":")) {
        		for(int i = 0; i < 15; i++) {
        			list.add(new ItemStack(Material.CONCRETE, 1, (byte) i));	
        			if(setReturn)
                        return list;
                    else {
                        continue;
                    }
        		}
        		return list;
        	}
        	else if(args.endsWith(":")) {
        		if(StringFetcher.isInteger(args.split(":")[0]) && Material.getMaterial(Integer.parseInt(args.split(":")[0])) != null) {
        			for(int i = 0; i < 15; i++) {
        				list.add(new ItemStack(Material.getMaterial(Integer.parseInt(args.split(":")[0])), 1, (byte) i));	
        				if(setReturn)
        					return list;
        				else {
        					continue;
        				}
        			}
        			
        			return list;
        		}
        		else {
                    // With setReturn false this falls through to the final return, which gives the
                    // same one-element list.
                    list.add(new ItemStack(Material.CONCRETE, 1, (short) 9));
                    if(setReturn)
                        return list;
        		}
            }
            else if(StringFetcher.isInteger(args.split(":")[0]) && Material.getMaterial(Integer.parseInt(args.split(":")[0])) != null) {
                // The argument is split on every colon, so "5::3" has an empty second part, fails
                // isInteger and gets data 0. "5:200" gets data (byte) 200, which is -56.
                if(StringFetcher.isInteger(args.split(":")[1])) {
                    list.add(new ItemStack(Material.getMaterial(Integer.parseInt(args.split(":")[0])), 1, (byte) Integer.parseInt(args.split(":")[1])));
                    if(setReturn)
                        return list;
                }
                else {
                    list.add(new ItemStack(Material.getMaterial(Integer.parseInt(args.split(":")[0])), 1, (short) 0));
                    if(setReturn)
                        return list;
                }
            }
            else {
                list.add(new ItemStack(Material.CONCRETE, 1, (short) 9));
                if(setReturn)
                    return list;
            }
        }
        else {
            // An empty argument fails isInteger and gets the CONCRETE data 9 fallback.
            if(StringFetcher.isInteger(args) && Material.getMaterial(Integer.parseInt(args)) != null) {
                for(int i = 0; i < 15; i++) {
                    list.add(new ItemStack(Material.getMaterial(Integer.parseInt(args)), 1, (byte) i));	
                    if(setReturn)
                        return list;
                    else {
                        continue;
                    }
                }
                return list;
            }
            else {
                list.add(new ItemStack(Material.CONCRETE, 1, (short) 9));
                if(setReturn)
                    return list;
            }
        }
        // The single-stack paths reach this point when setReturn is false, and each of them has
        // added exactly one stack.
        return list;
	}
}
