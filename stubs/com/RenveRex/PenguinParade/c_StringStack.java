// Stands in for the engine's runtime: a stack of strings.
package com.RenveRex.PenguinParade;

import java.util.ArrayList;

class c_StringStack
{
	ArrayList<String> m_items=new ArrayList<>();

	public c_StringStack m_StringStack_new2(){
		return this;
	}
	public int p_Push7(String t_value){
		m_items.add(t_value);
		return 0;
	}
	public String p_Join(String t_separator){
		return String.join(t_separator,m_items);
	}
}
