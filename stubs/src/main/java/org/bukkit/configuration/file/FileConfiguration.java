package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's FileConfiguration: YAML in nested maps, addressed by dotted paths. Defaults
 * answer for missing paths; with copyDefaults, save writes the missing ones.
 */
public class FileConfiguration {
	
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;
	
	public FileConfiguration(Path file) {
		try {
			if(Files.exists(file)) values = new Yaml().load(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
			if(values == null) values = new LinkedHashMap<String, Object>();
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public class Options {
		public void copyDefaults(boolean value) {
			copyDefaults = value;
		}
	}
	
	public Options options() {
		return new Options();
	}
	
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if(value instanceof List) {
			for(Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public void save(Path file) {
		if(copyDefaults) {
			for(Map.Entry<String, Object> entry : defaults.entrySet()) {
				Map<String, Object> node = values;
				String[] keys = entry.getKey().split("\\.");
				for(int i = 0; i < keys.length - 1; i++) {
					if(!(node.get(keys[i]) instanceof Map)) node.put(keys[i], new LinkedHashMap<String, Object>());
					node = (Map<String, Object>) node.get(keys[i]);
				}
				node.putIfAbsent(keys[keys.length - 1], entry.getValue());
			}
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.createDirectories(file.getParent());
			// Write errors come out as UncheckedIOException here, while Bukkit's
			// FileConfiguration.save throws IOException.
			Files.write(file, new Yaml(options).dump(values).getBytes(StandardCharsets.UTF_8));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	private Object get(String path) {
		Object node = values;
		for(String key : path.split("\\.")) {
			if(!(node instanceof Map)) return defaults.get(path);
			node = ((Map<?, ?>) node).get(key);
		}
		return node == null ? defaults.get(path) : node;
	}

}
