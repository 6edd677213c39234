/*
 * Builds ordered sequences of block strings by joining two slices of the palette lists held in
 * RGBBlockColor, with either slice optionally flipped through RGBBlockColor.reverse. Every method
 * except whiteToBlack creates and returns a new ArrayList, so callers own the result.
 * RGBBlockColor.setup() must have run first. Without it, the index-based loops call get on empty
 * lists and throw IndexOutOfBoundsException, while the for-each loops add nothing. The result is
 * the first slice followed directly by the second, so its length is the sum of the two slice
 * lengths.
 */
package de.Bravizo.Methods.Gradient;

import java.util.ArrayList;

public class GradientUtil {
	
	/**
	 * Returns the shared RGBBlockColor.white list itself rather than a copy. Anything a caller
	 * adds, removes or reorders changes the palette that the other methods here read by index.
	 */
	public static ArrayList<String> whiteToBlack() {
		return RGBBlockColor.white;
	}
	/**
	 * Takes white entries 0 to 8 in stored order, then every brown entry in stored order. After
	 * one setup call that is 9 + 21 = 30 entries. The other whiteTo methods repeat this shape with
	 * a different second list.
	 */
	public static ArrayList<String> whiteToBrown() {
		ArrayList<String> list = new ArrayList<>();
		// The bound of 9 needs white to hold at least 9 entries; otherwise get throws
		// IndexOutOfBoundsException.
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.brown) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * Same 9-entry white prefix followed by the 6 yellow entries, giving 15 in total.
	 */
	public static ArrayList<String> whiteToYellow() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * 9 white entries plus the 6 orange entries in stored order, giving 15.
	 */
	public static ArrayList<String> whiteToOrange() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.orange) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * 9 white entries plus the 11 red entries, giving 20.
	 */
	public static ArrayList<String> whiteToRed() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> whiteToPink() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.pink) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * 9 white entries plus the 5 purple entries, giving 14.
	 */
	public static ArrayList<String> whiteToPurple() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.purple) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * 9 white entries plus the 14 blue entries, giving 23.
	 */
	public static ArrayList<String> whiteToBlue() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.blue) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> whiteToGreen() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.green) {
			list.add(blocks);
		}
		return list;
	}
	
	/**
	 * Walks white backward from index 24 down to index 9, giving 16 entries, then appends brown.
	 * The result therefore starts at white index 24, and the last white entry it takes, index 9,
	 * sits next to brown index 0. No method in this class reads white index 25.
	 */
	public static ArrayList<String> blackToBrown() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 24; i > 8; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.brown) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> blackToYellow() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 24; i > 8; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> blackToOrange() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 24; i > 8; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		// Orange is reversed here, so the 6 orange entries run from its last entry to its first.
		// That differs from blackToBrown and blackToYellow, which keep the second list in stored
		// order.
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.orange)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> blackToRed() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 24; i > 8; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> blackToPink() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 24; i > 8; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		// Pink is appended last to first, giving 16 + 11 = 27 entries.
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.pink)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> blackToPurple() {
		ArrayList<String> list = new ArrayList<>();
		// A shorter white slice: indices 24, 23, 22, 21 and 20, which is 5 entries, then the 5
		// purple entries, for 10 in total.
		for(int i = 24; i > 19; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.purple) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> blackToBlue() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 24; i > 8; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.blue) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> blackToGreen() {
		ArrayList<String> list = new ArrayList<>();
		// Only white indices 24, 23 and 22 are taken, 3 entries, before the 9 green entries, for
		// 12 in total.
		for(int i = 24; i > 21; --i) {
			list.add(RGBBlockColor.white.get(i));
		}
		for(String blocks : RGBBlockColor.green) {
			list.add(blocks);
		}
		return list;
	}
	
	/**
	 * Takes the first 16 entries of the reversed brown list, then all of yellow.
	 */
	public static ArrayList<String> brownToYellow() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 16; ++i) {
			// reverse builds a fresh reversed copy of brown on every pass. Entry i of that copy is
			// brown index 20 - i after one setup call, so 16 passes take brown indices 20 down to
			// 5. Any bound above brown's size makes get throw.
			list.add(RGBBlockColor.reverse(RGBBlockColor.brown).get(i));
		}
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> brownToOrange() {
		ArrayList<String> list = new ArrayList<>();
		for(int i = 0; i < 16; ++i) {
			list.add(RGBBlockColor.reverse(RGBBlockColor.brown).get(i));
		}
		for(String blocks : RGBBlockColor.orange) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> brownToRed() {
		ArrayList<String> list = new ArrayList<>();
		// Only 3 passes, so just brown indices 20, 19 and 18 precede the 11 red entries.
		for(int i = 0; i < 3; ++i) {
			list.add(RGBBlockColor.reverse(RGBBlockColor.brown).get(i));
		}
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> brownToPink() {
		ArrayList<String> list = new ArrayList<>();
		// 12 passes take brown indices 20 down to 9, followed by the 11 pink entries, for 23 in
		// total.
		for(int i = 0; i < 12; ++i) {
			list.add(RGBBlockColor.reverse(RGBBlockColor.brown).get(i));
		}
		for(String blocks : RGBBlockColor.pink) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> brownToPurple() {
		ArrayList<String> list = new ArrayList<>();
		// 8 passes take brown indices 20 down to 13. Purple is then added in reverse, so the last
		// purple entry comes right after brown index 13.
		for(int i = 0; i < 8; ++i) {
			list.add(RGBBlockColor.reverse(RGBBlockColor.brown).get(i));
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.purple)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> brownToBlue() {
		ArrayList<String> list = new ArrayList<>();
		// 9 passes take brown indices 20 down to 12, then blue is added last to first, for 9 + 14
		// = 23 entries.
		for(int i = 0; i < 9; ++i) {
			list.add(RGBBlockColor.reverse(RGBBlockColor.brown).get(i));
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.blue)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> brownToGreen() {
		ArrayList<String> list = new ArrayList<>();
		// 11 passes take brown indices 20 down to 10, then green in reverse, for 20 entries in
		// total.
		for(int i = 0; i < 11; ++i) {
			list.add(RGBBlockColor.reverse(RGBBlockColor.brown).get(i));
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.green)) {
			list.add(blocks);
		}
		return list;
	}
	
	/**
	 * From here on, each method joins two whole lists, each either in stored order or reversed.
	 * For example, this one gives the 6 yellow entries and then orange from its last entry to its
	 * first, 12 in all.
	 */
	public static ArrayList<String> yellowToOrange() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.orange)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> yellowToRed() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * Pink is reversed, so the result is the 6 yellow entries followed by pink's last entry
	 * through its first, 17 in all.
	 */
	public static ArrayList<String> yellowToPink() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.pink)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> yellowToPurple() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.purple) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> yellowToBlue() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.blue) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> yellowToGreen() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.yellow) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.green) {
			list.add(blocks);
		}
		return list;
	}

	/**
	 * Both lists stay in stored order, giving 6 + 11 = 17 entries.
	 */
	public static ArrayList<String> orangeToRed() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.orange) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * Pink is reversed after the 6 orange entries in stored order.
	 */
	public static ArrayList<String> orangeToPink() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.orange) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.pink)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> orangeToPurple() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.orange) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.purple) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> orangeToBlue() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.orange) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.blue) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> orangeToGreen() {
		ArrayList<String> list = new ArrayList<>();
		// Here the first list is the one reversed, so orange runs last to first before green in
		// stored order.
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.orange)) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.green) {
			list.add(blocks);
		}
		return list;
	}
	
	/**
	 * Both halves are reversed, so the result is red's 11 entries backward, then pink's 11 entries
	 * backward, 22 in all.
	 */
	public static ArrayList<String> redToPink() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.red)) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.pink)) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * Red keeps its stored order and purple is reversed, giving 16 entries.
	 */
	public static ArrayList<String> redToPurple() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.purple)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> redToBlue() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.blue)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> redToGreen() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.red) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.green)) {
			list.add(blocks);
		}
		return list;
	}
	
	/**
	 * Pink index 6 and purple index 0 hold the same string, so after setup the result contains it
	 * twice, at positions 6 and 11.
	 */
	public static ArrayList<String> pinkToPurple() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.pink) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.purple) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> pinkToBlue() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.pink) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.blue) {
			list.add(blocks);
		}
		return list;
	}
	/**
	 * Pink is reversed in front of green in stored order, giving 11 + 9 = 20.
	 */
	public static ArrayList<String> pinkToGreen() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.pink)) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.green) {
			list.add(blocks);
		}
		return list;
	}
	
	/**
	 * Purple in stored order, then blue reversed, giving 5 + 14 = 19 entries.
	 */
	public static ArrayList<String> purpleToBlue() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.purple) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.blue)) {
			list.add(blocks);
		}
		return list;
	}
	public static ArrayList<String> purpleToGreen() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.purple) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.green)) {
			list.add(blocks);
		}
		return list;
	}
	
	/**
	 * Blue in stored order, then green from its last entry to its first, giving 14 + 9 = 23
	 * entries.
	 */
	public static ArrayList<String> blueToGreen() {
		ArrayList<String> list = new ArrayList<>();
		for(String blocks : RGBBlockColor.blue) {
			list.add(blocks);
		}
		for(String blocks : RGBBlockColor.reverse(RGBBlockColor.green)) {
			list.add(blocks);
		}
		return list;
	}

}
