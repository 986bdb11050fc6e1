// Stands in for the engine's runtime: the listener that a finished HTTP request is handed to.
package com.RenveRex.PenguinParade;

interface c_IOnHttpRequestComplete
{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
