// Stand-in for the library's ControlElement: own code written from the calls of the pendulum view.
// A property value is a literal when quoted or when it names no variable of the table; a bare
// variable name or %name% binds the property to that variable; %_model.method()% is called on
// every update. Properties whose names contain "action" name model methods to call.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class ControlElement {
	protected EjsControl control;
	protected String name;
	private final Map<String, String> bindings = new HashMap<String, String>();
	private final Map<String, String> methods = new HashMap<String, String>();
	private final Map<String, String> actions = new HashMap<String, String>();
	protected final Map<String, Object> values = new HashMap<String, Object>();

	/** The Swing or drawing object of this element */
	public abstract Object getObject();

	/** Applies a property's new value to the object */
	protected abstract void apply(String property, Object value);

	/** Called when the element is added to its control */
	protected void init(EjsControl control, String name) {
		this.control = control;
		this.name = name;
	}

	public String getName() { return name; }
	public Component getComponent() { return getObject() instanceof Component ? (Component) getObject() : null; }

	public ControlElement setProperty(String property, String value) {
		bindings.remove(property);
		methods.remove(property);
		if (property.toLowerCase().contains("action")) {
			actions.put(property, value);
			return this;
		}
		if ("parent".equals(property)) {
			control.getElement(value).addChild(this);
			return this;
		}
		String text = value == null ? null : value.trim();
		if (text != null && text.length() > 1 && text.startsWith("%") && text.endsWith("%")) {
			text = text.substring(1, text.length() - 1);
			(text.contains("(") ? methods : bindings).put(property, text);
		} else if (text != null && text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
			set(property, text.substring(1, text.length() - 1));
			return this;
		} else if (text != null && control.hasVariable(text)) bindings.put(property, text);
		else {
			set(property, text);
			return this;
		}
		refresh();
		return this;
	}

	/** The current value of a property */
	public Object getProperty(String property) { return values.get(property); }

	/** Sets a value and applies it when it changed */
	protected void set(String property, Object value) {
		if (values.containsKey(property) && Objects.deepEquals(values.get(property), value)) return;
		values.put(property, value instanceof double[] ? ((double[]) value).clone() : value);
		apply(property, value);
	}

	/** Brings bound variables and model methods to the properties */
	public void refresh() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) {
			EjsControl.Value value = control.getValue(binding.getValue());
			set(binding.getKey(), value == null ? null : value.getObject());
		}
		for (Map.Entry<String, String> method : methods.entrySet()) set(method.getKey(), control.call(method.getValue()));
	}

	/** A change made by the user: into the property and its bound variable */
	protected void changedInView(String property, Object value) {
		values.put(property, value);
		String variable = bindings.get(property);
		if (variable != null) control.variableChanged(variable, value);
	}

	/** Runs the action of the property, if any, and then the update that follows each action */
	protected void action(String property) {
		String action = property == null ? null : actions.get(property);
		if (action != null) control.call(action);
		String second = actions.get("_ejs_SecondAction_");
		if (second != null && control.isUpdateSimulation()) control.call(second);
	}

	/** Adds the element of a child to this element's object */
	protected void addChild(ControlElement child) {
		java.awt.Container container = (java.awt.Container) getComponent();
		container.add(child.getComponent(), child.constraint());
		container.revalidate();
	}

	/** Where this element goes in a BorderLayout parent: "center", "south" ... */
	protected Object constraint() {
		Object position = values.get("position");
		if (position == null) return null;
		String text = position.toString().toLowerCase();
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}
}
