package de.f012.pluginlib.utils;

import com.google.gson.JsonObject;

/**
 * Stand-in for the maker's command library: builds the JSON of a tellraw message with a click
 * action.
 */
public class TellrawBuilder {

    public enum ClickAction {
        run_command
    }

    public static class ClickEvent {

        private final ClickAction action;
        private final String value;

        public ClickEvent(ClickAction action, String value) {
            this.action = action;
            this.value = value;
        }
    }

    private final JsonObject json = new JsonObject();

    public TellrawBuilder(String text) {
        json.addProperty("text", text);
    }

    public TellrawBuilder onClick(ClickEvent event) {
        JsonObject clickEvent = new JsonObject();
        clickEvent.addProperty("action", event.action.name());
        clickEvent.addProperty("value", event.value);
        json.add("clickEvent", clickEvent);
        return this;
    }

    public String create() {
        return json.toString();
    }
}
