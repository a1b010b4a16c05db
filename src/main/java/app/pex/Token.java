/*
 * Holds a token string, exposed both as a public field and through getToken.
 */
package app.pex;

public class Token {
	public String token;
	
	public Token(String token) {
		this.token = token;
	}
	public String getToken() {
		return token;
	}
}
