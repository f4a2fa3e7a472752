/*
 * Wraps java.net.HttpCookie, which is not Serializable, so that a cookie can be stored with Java
 * serialization. writeObject streams the cookie's fields one at a time, and readObject rebuilds
 * them in the same order into clientCookie. getCookie returns the rebuilt cookie after
 * deserialization and the wrapped one before it.
 */
package com.zalrator.game.request;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableHttpCookie implements Serializable {

	private static final long serialVersionUID = 6374381323722046732L;
	/**
	 * Transient, and no constructor runs during deserialization, so in a deserialized instance
	 * this field is null and only clientCookie holds the data.
	 */
	private transient final HttpCookie cookie;
	private transient HttpCookie clientCookie;

	public SerializableHttpCookie(HttpCookie cookie) {
		this.cookie = cookie;
	}

	public HttpCookie getCookie() {
		HttpCookie bestCookie = cookie;
		if (clientCookie != null) {
			bestCookie = clientCookie;
		}
		return bestCookie;
	}

	/**
	 * The order of these fields is the stream format: readObject must read the same types in
	 * exactly this order, so any change has to touch both methods.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(cookie.getName());
		out.writeObject(cookie.getValue());
		out.writeObject(cookie.getComment());
		out.writeObject(cookie.getCommentURL());
		out.writeObject(cookie.getDomain());
		// getMaxAge returns a long, so it is written with writeLong to match readLong.
		out.writeLong(cookie.getMaxAge());
		out.writeObject(cookie.getPath());
		out.writeObject(cookie.getPortlist());
		out.writeInt(cookie.getVersion());
		out.writeBoolean(cookie.getSecure());
		out.writeBoolean(cookie.getDiscard());
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		String name = (String) in.readObject();
		String value = (String) in.readObject();
		// Name and value go through the constructor, which throws IllegalArgumentException for an
		// invalid name; the remaining fields are applied with setters.
		clientCookie = new HttpCookie(name, value);
		clientCookie.setComment((String) in.readObject());
		clientCookie.setCommentURL((String) in.readObject());
		clientCookie.setDomain((String) in.readObject());
		clientCookie.setMaxAge(in.readLong());
		clientCookie.setPath((String) in.readObject());
		clientCookie.setPortlist((String) in.readObject());
		clientCookie.setVersion(in.readInt());
		clientCookie.setSecure(in.readBoolean());
		clientCookie.setDiscard(in.readBoolean());
	}

}
