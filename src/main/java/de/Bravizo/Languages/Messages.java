/*
 * Builds the chat text for a message key, with either English or German text chosen from the
 * sender's stored language. An empty key or "prefix" returns only the prefix. Keys used for signs
 * return English text with no prefix. Every other key returns the prefix followed by the text.
 */
package de.Bravizo.Languages;

import de.Bravizo.Files.Files;
import de.Bravizo.Files.Variables;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messages {
	
	public static String get(Player p, String path) {
		if(path.equalsIgnoreCase("") || path.equalsIgnoreCase("prefix"))
			return Variables.prefix;
		
		//Sign texts are always english and without prefix
		if(path.contains("sign"))
			return Files.getLanguagez().getEnglish(path);
		
		// Only a stored language of "en", in any letter case, selects English; any other value
		// falls through to German.
		if(Files.getUsers(p.getName()).getLanguage(p.getName()).equalsIgnoreCase("en")) {
			return Variables.prefix + Files.getLanguagez().getEnglish(path);
		} else {
			return Variables.prefix + Files.getLanguagez().getGerman(path);
		}
	}
	
	/**
	 * Same rules as the Player overload, so a console or other sender is also looked up by its
	 * name.
	 */
	public static String get(CommandSender p, String path) {
		if(path.equalsIgnoreCase("") || path.equalsIgnoreCase("prefix"))
			return Variables.prefix;
		
		//Sign texts are always english and without prefix
		if(path.contains("sign"))
			return Files.getLanguagez().getEnglish(path);
		
		if(Files.getUsers(p.getName()).getLanguage(p.getName()).equalsIgnoreCase("en")) {
			return Variables.prefix + Files.getLanguagez().getEnglish(path);
		} else {
			return Variables.prefix + Files.getLanguagez().getGerman(path);
		}
	}

}
