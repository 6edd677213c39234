/*
 * Holds a material with a data byte, both set only by the constructor and readable through the
 * getters.
 */
package de.Bravizo.Methods.Gradient;

import org.bukkit.Material;

public class GradientConverter {

	private Material mat;
	private byte data;
		
	public GradientConverter(Material mat, byte data) {
		this.mat = mat;
		this.data = data;
	}	
	
	public Material getMat() { return this.mat; }
	public byte getData() { return this.data; }
}
