package de.f012.pluginlib.utils;

import java.util.List;

/**
 * Stand-in for the maker's command library: text helpers.
 */
public class StringUtils {

    /**
     * @return the entries as "A, B and C"
     */
    public static String getHumanList(List<String> list) {
        if (list.size() < 2) {
            return String.join("", list);
        }
        return String.join(", ", list.subList(0, list.size() - 1)) + " and " + list.get(list.size() - 1);
    }
}
