package de.f012.pluginlib.utils;

/**
 * Stand-in for the maker's command library: what the help and the checks of Command know of a
 * sub-argument and of its value arguments.
 */
public class CommandGuide {

    public static class ExecutiveArgumentInfo {

        final String name;
        final String description;
        final String example;
        final String permission;
        final ValueArgumentInfo[] values;

        public ExecutiveArgumentInfo(String name, String description, String example, String permission, ValueArgumentInfo... values) {
            this.name = name;
            this.description = description;
            this.example = example;
            this.permission = permission;
            this.values = values;
        }
    }

    public static class ValueArgumentInfo {

        final String name;
        final String description;
        final String example;
        final boolean required;

        public ValueArgumentInfo(String name, String description, String example, boolean required) {
            this.name = name;
            this.description = description;
            this.example = example;
            this.required = required;
        }

        public ValueArgumentInfo(String name, String description, boolean required) {
            this(name, description, null, required);
        }
    }
}
