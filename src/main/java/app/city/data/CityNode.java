package app.city.data;

import model.CityInfo2;

import java.util.ArrayList;

/** A folder of the region browser: a named level with sub-folders and every city beneath it. */
public final class CityNode {
    public final String name;
    public final int level;
    public final ArrayList<CityNode> children = new ArrayList<CityNode>();
    public final ArrayList<CityInfo2> cities = new ArrayList<CityInfo2>();

    public CityNode(String name, int level) {
        this.name = name;
        this.level = level;
    }

    /** The sub-folders in the order they were made. */
    public ArrayList<CityNode> children() {
        return children;
    }

    /** The sub-folder of that name, made on first use. */
    public CityNode child(String childName) {
        for (CityNode node : children) {
            if (node.name.equals(childName)) {
                return node;
            }
        }
        CityNode node = new CityNode(childName, level + 1);
        children.add(node);
        return node;
    }
}
