// Stands in for the engine's runtime: the language support module.
package com.RenveRex.PenguinParade;

import java.util.regex.Pattern;

class bb_std_lang
{
	static final float D2R=(float)(Math.PI/180.0);

	public static int print(String t_text){
		System.out.println(t_text);
		return 0;
	}
	// The game ends itself with error(""); the host exits with 0 for that and 1 for any other message.
	public static int error(String t_message){
		throw new RuntimeException(t_message);
	}
	// Splits on a literal separator and keeps empty pieces.
	public static String[] split(String t_text,String t_separator){
		return t_text.split(Pattern.quote(t_separator),-1);
	}
	// A negative start counts from the end.
	public static String slice(String t_text,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_text.length()+t_from);
		}
		return t_text.substring(Math.min(t_from,t_text.length()));
	}
	public static int length(Object[] t_array){
		return t_array.length;
	}
}
