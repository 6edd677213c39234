/*
 * Static factory methods that build a new helper object on every call; nothing is cached or shared
 * between calls.
 */
package de.Bravizo.Files;

import de.Bravizo.System.WorldSystem;

public class Files {
	
	public static UuidFetcher getUuidFetcher() {		return new UuidFetcher();			}
	public static Users getUsers(String player) {	return new Users(player);						}
	public static Locationz getLocationz() {				return new Locationz();				}
	/**
	 * Each call builds a fresh Config, which reloads config.yml from disk, so it sees values saved
	 * by earlier instances.
	 */
	public static Config getConfig() {							return new Config();								}
	public static Languagez getLanguagez() {				return new Languagez();							}
	public static WorldSystem getWorldSystem() {		return new WorldSystem();						}



}
