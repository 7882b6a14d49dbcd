/*
 * Serializable saved state: a score, string-keyed and integer-keyed counters, DataMix values by
 * integer key, three on/off flags and string settings.
 */
package com.lanrario.g.prrb.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SaveDataMixed implements Serializable {
	public static final long serialVersionUID = 7482137536120170412L;

	public int score;
	
    public Map<String, Integer> stringCounters = new HashMap<String, Integer>();
	public Map<Integer, Integer> levelStars = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> itemCounts = new HashMap<Integer, Integer>();
    public Map<Integer, DataMix> mixedData = new HashMap<Integer, DataMix>(); 
    
    public boolean musicOn;	
    public boolean soundOn;
    public boolean vibrateOn;
    
    public Map<String, String> settings = new HashMap<String, String>();
}
