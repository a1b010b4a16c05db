/*
 * Wraps a decoded reply table: the "c" entry becomes an integer code, "m" becomes the method, and
 * every other entry stays as params; toHashtable and toQueryString rebuild the combined form.
 */
package app.pex;

import java.util.Hashtable;
import app.route.JsonParser2;

public class PexEnvelope {
	public int code;
	public String method;
	public Hashtable params		= new Hashtable();

	public PexEnvelope(Hashtable envelop)
	{
		// "" + null yields the text null, so a table without "c" makes parseInt throw
		// NumberFormatException.
		code = Integer.parseInt("" + envelop.get("c"));
		method = (String) envelop.get("m");
		// The caller's table loses c and m and then becomes params itself, so later changes to
		// either show in both.
		envelop.remove("c");
		envelop.remove("m");
		this.params = envelop;
	}
		
	public String getCodeText()					{ return "" + code; }
	public String getMethod() 					{ return method;}
	public Hashtable getParams() 				{ return params; }
	
    public final Hashtable toHashtable() {
		Hashtable envelope = new Hashtable();
    	envelope.put("c",""+code);
    	envelope.put("m",""+method);    	
    	envelope.putAll(params);
    	return envelope;
    }

    public String toQueryString(){
    	return JsonParser2.toJsonString(toHashtable());
    }
}
