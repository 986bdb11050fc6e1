// Stands in for the engine's runtime: an HTTP request, sent for real with java.net on a
// background thread, so -Dhttp.proxyHost and -Dhttp.proxyPort apply to it.
package com.RenveRex.PenguinParade;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class c_HttpRequest
{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_listener;
	volatile int m_status=-1;
	volatile String m_response="";

	public c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_listener){
		m_method=t_method;
		m_url=t_url;
		m_listener=t_listener;
		return this;
	}
	public int p_Send(){
		Thread t_thread=new Thread(()->{
			try{
				HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
				t_con.setRequestMethod(m_method);
				int t_status=t_con.getResponseCode();
				InputStream t_in=t_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
				if(t_in!=null){
					try(t_in){
						m_response=new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
					}
				}
				m_status=t_status;
			}catch(IOException e){
				m_status=-1;
			}
			bb_asyncevent.g_finished.add(this);
		});
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	public int p_Status(){
		return m_status;
	}
	public String p_ResponseText(){
		return m_response;
	}
}
