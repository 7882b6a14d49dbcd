// Stand-in for libGDX's com.badlogic.gdx.utils.XmlReader: parses a file into a tree of elements (through the platform's DOM parser).
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;

public class XmlReader {
    public static class Element {
        private final String name;
        private final Map<String, String> attributes = new LinkedHashMap<>();
        private final List<Element> children = new ArrayList<>();
        private String text;

        Element(org.w3c.dom.Element e) {
            name = e.getTagName();
            for (int i = 0; i < e.getAttributes().getLength(); i++)
                attributes.put(e.getAttributes().item(i).getNodeName(), e.getAttributes().item(i).getNodeValue());
            StringBuilder sb = new StringBuilder();
            for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof org.w3c.dom.Element) children.add(new Element((org.w3c.dom.Element) c));
                else if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE || c.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) sb.append(c.getNodeValue());
            }
            text = sb.toString().trim();
        }

        public String getName() { return name; }

        public String getText() { return text; }

        public String getAttribute(String name, String defaultValue) { return attributes.getOrDefault(name, defaultValue); }

        public int getIntAttribute(String name, int defaultValue) {
            String v = attributes.get(name);
            return v == null ? defaultValue : (int) Float.parseFloat(v);
        }

        public float getFloatAttribute(String name, float defaultValue) {
            String v = attributes.get(name);
            return v == null ? defaultValue : Float.parseFloat(v);
        }

        public Element getChildByName(String name) {
            for (Element c : children) if (c.name.equals(name)) return c;
            return null;
        }

        public List<Element> getChildrenByName(String name) {
            List<Element> out = new ArrayList<>();
            for (Element c : children) if (c.name.equals(name)) out.add(c);
            return out;
        }

        public List<Element> getChildren() { return children; }
    }

    public Element parse(FileHandle file) {
        try (InputStream in = file.read()) {
            return new Element(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        } catch (Exception e) {
            throw new GdxRuntimeException("Error parsing file: " + file, e);
        }
    }

    /** parse */
    public Element a(FileHandle file) { return parse(file); }
}
