// Stands in for the engine's runtime: hands finished requests to their listeners on the game's thread.
package com.RenveRex.PenguinParade;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent
{
	static ConcurrentLinkedQueue<c_HttpRequest> g_finished=new ConcurrentLinkedQueue<>();

	public static int g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=g_finished.poll())!=null){
			t_req.m_listener.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
