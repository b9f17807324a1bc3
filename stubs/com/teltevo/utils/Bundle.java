// Stand-in for the engine's save Bundle: a key/value store kept in an org.json object, written as UTF-8 JSON.
package com.teltevo.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bundle {

	// Key under which a stored Bundlable keeps the name of its class.
	private static final String CLASS_NAME = "__className";

	private final JSONObject data;
	private final boolean missing;

	public Bundle() {
		this( new JSONObject(), false );
	}

	private Bundle( JSONObject data, boolean missing ) {
		this.data = data;
		this.missing = missing;
	}

	// True for the Bundle getBundle() hands out for a key that is not there.
	public boolean isNull() {
		return missing;
	}

	public void put( String key, boolean value ) {
		data.put( key, value );
	}

	public void put( String key, int value ) {
		data.put( key, value );
	}

	public void put( String key, float value ) {
		data.put( key, value );
	}

	public void put( String key, String value ) {
		if (value != null) {
			data.put( key, value );
		}
	}

	public void put( String key, int[] array ) {
		if (array != null) {
			JSONArray json = new JSONArray();
			for (int v : array) {
				json.put( v );
			}
			data.put( key, json );
		}
	}

	public void put( String key, boolean[] array ) {
		if (array != null) {
			JSONArray json = new JSONArray();
			for (boolean v : array) {
				json.put( v );
			}
			data.put( key, json );
		}
	}

	public void put( String key, String[] array ) {
		if (array != null) {
			JSONArray json = new JSONArray();
			for (String v : array) {
				json.put( v == null ? JSONObject.NULL : v );
			}
			data.put( key, json );
		}
	}

	public void put( String key, Bundle bundle ) {
		if (bundle != null) {
			data.put( key, bundle.data );
		}
	}

	public void put( String key, Bundlable object ) {
		if (object != null) {
			data.put( key, store( object ) );
		}
	}

	public void put( String key, Collection<? extends Bundlable> collection ) {
		if (collection != null) {
			JSONArray json = new JSONArray();
			for (Bundlable object : collection) {
				if (object != null) {
					json.put( store( object ) );
				}
			}
			data.put( key, json );
		}
	}

	// The stored object, made again through its no-arg constructor; null if missing or not makeable.
	public Bundlable get( String key ) {
		return restore( data.optJSONObject( key ) );
	}

	public boolean getBoolean( String key ) {
		return data.optBoolean( key, false );
	}

	public int getInt( String key ) {
		return data.optInt( key, 0 );
	}

	public float getFloat( String key ) {
		return data.optFloat( key, 0f );
	}

	public String getString( String key ) {
		return data.optString( key, "" );
	}

	public int[] getIntArray( String key ) {
		JSONArray json = data.optJSONArray( key );
		if (json == null) {
			return null;
		}
		int[] result = new int[json.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = json.optInt( i );
		}
		return result;
	}

	public boolean[] getBooleanArray( String key ) {
		JSONArray json = data.optJSONArray( key );
		if (json == null) {
			return null;
		}
		boolean[] result = new boolean[json.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = json.optBoolean( i );
		}
		return result;
	}

	public String[] getStringArray( String key ) {
		JSONArray json = data.optJSONArray( key );
		if (json == null) {
			return null;
		}
		String[] result = new String[json.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = json.isNull( i ) ? null : json.optString( i );
		}
		return result;
	}

	public Bundle getBundle( String key ) {
		JSONObject json = data.optJSONObject( key );
		return json != null ? new Bundle( json, false ) : new Bundle( new JSONObject(), true );
	}

	public Collection<Bundlable> getCollection( String key ) {
		ArrayList<Bundlable> result = new ArrayList<>();
		JSONArray json = data.optJSONArray( key );
		if (json != null) {
			for (int i = 0; i < json.length(); i++) {
				Bundlable object = restore( json.optJSONObject( i ) );
				if (object != null) {
					result.add( object );
				}
			}
		}
		return result;
	}

	public static Bundle read( InputStream stream ) throws IOException {
		String text = new String( stream.readAllBytes(), StandardCharsets.UTF_8 );
		try {
			return new Bundle( new JSONObject( text ), false );
		} catch (JSONException e) {
			throw new IOException( "not a saved bundle: " + e.getMessage(), e );
		}
	}

	public static void write( Bundle bundle, OutputStream stream ) throws IOException {
		stream.write( bundle.data.toString().getBytes( StandardCharsets.UTF_8 ) );
		stream.flush();
	}

	private static JSONObject store( Bundlable object ) {
		Bundle nested = new Bundle();
		nested.data.put( CLASS_NAME, object.getClass().getName() );
		object.storeInBundle( nested );
		return nested.data;
	}

	// Only making the object can fail quietly (null); a fault in its restoreFromBundle propagates.
	private static Bundlable restore( JSONObject json ) {
		if (json == null) {
			return null;
		}
		String className = json.optString( CLASS_NAME, null );
		if (className == null) {
			return null;
		}
		Bundlable object;
		try {
			Class<?> cls = loadClass( className );
			Constructor<?> constructor = cls.getDeclaredConstructor();
			constructor.setAccessible( true );
			object = (Bundlable)constructor.newInstance();
		} catch (ReflectiveOperationException | ClassCastException | SecurityException | LinkageError e) {
			return null;
		}
		object.restoreFromBundle( new Bundle( json, false ) );
		return object;
	}

	private static Class<?> loadClass( String name ) throws ClassNotFoundException {
		try {
			return Class.forName( name );
		} catch (ClassNotFoundException e) {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				throw e;
			}
			return Class.forName( name, true, loader );
		}
	}
}
