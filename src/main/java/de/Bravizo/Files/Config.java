package de.Bravizo.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	public File ConfigFile = new File("plugins/BravizoTools", "config.yml");
	/**
	 * Loaded once when the object is built, so each Config sees the file as it was then, not later
	 * saves by other instances.
	 */
	public YamlConfiguration ConfigCfg = YamlConfiguration.loadConfiguration(ConfigFile);
	
//Methoden
	
	public Config(){}
	
	/**
	 * Speichern der Config Datei
	 */
	public void save(){
		try {
			ConfigCfg.save(ConfigFile);
		} catch (IOException io){
			// On failure the change stays in memory, but the file keeps its old content.
			io.printStackTrace();
		}
	}

	/**
	 * Anlegen der Standardwerte, wenn diese nicht existieren
	 */
	public void setup(){
		// Set unconditionally, so it is overwritten on every setup, unlike the setSystem defaults.
		ConfigCfg.set("BravizoTools", "http://www.plugin-site.example/");//Setzt den Standardwert für die Config-Datei
		setSystem("Language", "en");
		setSystem("UseWorldSystem", "true");
		setSystem("UseAfkSystem", "true");
		setSystem("UseBackSystem", "true");
		setSystem("UseTreeSystem", "true");
		setSystem("UseLineSwop", "true");
		setSystem("UseBlockChange", "true");
		setSystem("UseCleverSlabs", "true");
		setSystem("UseParticleWand", "true");
		setSystem("UseTrapDoorSystem", "true");
		setSystem("UseDoorSystem", "true");
		setSystem("UseCustomLadders", "true");
		setSystem("UseAdvancedWorldeditWand", "true");
		setSystem("UseCleverPaintings", "true");
		setSystem("UseCustomPumpkins", "true");
		setSystem("Command.Tools", "true");
		setSystem("Command.C", "true");
		setSystem("Command.Head", "true");
		setSystem("Command.Infotool", "true");
		setSystem("Command.Curve", "true");
		setSystem("Command.Nv", "true");
		setSystem("Command.Pwt", "true");
		setSystem("Command.Rp", "true");
		setSystem("Command.Place", "true");
		setSystem("Command.Rt", "true");
		setSystem("Command.Setspawn", "true");
		setSystem("Command.Spawn", "true");
		setSystem("Command.Setwarp", "true");
		setSystem("Command.Warp", "true");
		setSystem("Command.Speed", "true");
		setSystem("Command.Update", "true");
		setSystem("Command.Surround", "true");
		setSystem("Command.Timelapse", "true");
		setSystem("Command.Fl", "true");
		setSystem("Command.Ids", "true");
		setSystem("Command.Ln", "true");
		setSystem("Command.Move", "true");
		setSystem("Command.Stack", "true");
		setSystem("Command.Gradient", "true");
		setSystem("Command.Ct", "true");
		setSystem("Command.Pbiomes", "true");
		setSystem("Command.Plants", "true");
		setSystem("Command.Pu", "true");
		save();
	}

	/**
	 * Die als Parameter übergebenen Systeme werden geswitcht
	 * @param system Der Ressourcepfad zu den System-Einstellungen
	 */
	public void switchSystem(String system) {
		// Flags are strings "true"/"false"; a missing or non-"true" value counts as off and
		// becomes "true".
		if(isEnabled(system)){
			ConfigCfg.set(system, "false");
		} else {
			ConfigCfg.set(system, "true");
		}
		save();
	}	
		
	/**
	 * Das als Parameter übergebene Setting wird geupdatet.
	 * @param system Ressourcepfad zu den System-Einstellungen
	 * @param value Neuer Wert
	 */
	public void updateSystem(String system, String value) {
	       // Unknown paths are ignored, so this changes existing settings but never adds keys.
	       if(ConfigCfg.getString(system) == null){
	           return;
	       }
	       ConfigCfg.set(system, value);
	       save();
	}
	
	public void setSystem(String system, String value){
		 // Writes only absent keys, so values a user changed survive repeated setup calls.
		 if(ConfigCfg.getString(system) == null){
	           ConfigCfg.set(system, value);
	           save();
		 }	
	}
	
	/**
	 * Das als Parameter übergebene System wird auf true oder false überprüft.
	 * @param system Ressourcepfad zu den System-Einstellungen
	 * @return Gibt zurück, ob das System an oder aus ist
	 */
	public boolean isEnabled(String system){
		if(ConfigCfg.contains(system)){
			// Case-insensitive, so "TRUE" counts as on; other text is off.
			if(ConfigCfg.getString(system).equalsIgnoreCase("true")){
				return true;
			} else {
				return false;
			}
		}
		return false;
	}	

	/**
	 * Gibt ein String zurück
	 * @param path Ressourcepfad zu den System-Einstellungen
	 * @return Der String, welcher in der Config gespeichert ist
	 */
	public String getString(String path) {
		return ConfigCfg.getString(path);
	}
}
