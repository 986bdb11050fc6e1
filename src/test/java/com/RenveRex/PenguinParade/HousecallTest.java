/*
 * Checks the game's startup request home, which goes over HTTP, by pointing the JVM's HTTP proxy
 * at a local HttpServer that records each request URI and sends a fixed answer. callHome starts
 * the game with the request allowed, then runs frames until m_GotURL is set. The two tests then
 * check how an empty or a non-empty answer decides g_J_On_Able.
 */
package com.RenveRex.PenguinParade;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// The housecall goes through an HTTP proxy on this machine, which answers in the server's place.
class HousecallTest extends GameTestBase
{
	HttpServer server;
	List<String> requests=new ArrayList<>();

	void serve(String t_answer) throws Exception{
		// Port 0 lets the system choose a free port, and the chosen port is read back for the
		// proxy setting below.
		server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		server.createContext("/",t_exchange->{
			requests.add(t_exchange.getRequestURI().toString());
			byte[] t_body=t_answer.getBytes(StandardCharsets.UTF_8);
			// For HttpServer a length of -1 means no body, so an empty answer goes out with no
			// content at all.
			t_exchange.sendResponseHeaders(200,t_body.length==0 ? -1 : t_body.length);
			t_exchange.getResponseBody().write(t_body);
			t_exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",String.valueOf(server.getAddress().getPort()));
	}

	@AfterEach
	void stopServer(){
		// The proxy properties are system-wide, so they are cleared after each test, or later
		// tests would still send their requests to a stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if(server!=null){
			server.stop(0);
		}
	}

	void callHome() throws Exception{
		bb_.g_J_On_Allow=1;
		start();
		// The request finishes on another thread and is handed to the game only inside a frame, so
		// this loop waits in 50 ms steps, up to 100 times or about 5 seconds.
		for(int t_i=0;t_i<100 && app.m_GotURL==0;t_i++){
			Thread.sleep(50);
			frame();
		}
		assertEquals(1,app.m_GotURL);
		// The list must hold exactly one URI, which shows that the game asks only once during
		// these frames.
		assertEquals(List.of("http://games-host.example/housecall.php?hello=1&gameID="+bb_.g_GameNum),requests);
	}

	@Test
	void aNonEmptyAnswerSetsJOnAble() throws Exception{
		serve("ok");
		callHome();
		assertEquals("ok",app.m_URLData);
		assertEquals(1,bb_.g_J_On_Able);
	}

	@Test
	void anEmptyAnswerLeavesJOnAbleAtZero() throws Exception{
		serve("");
		callHome();
		assertEquals("",app.m_URLData);
		assertEquals(0,bb_.g_J_On_Able);
	}
}
