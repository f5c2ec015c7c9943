// Stand-in for a Citizens NPC; not the real Citizens API.
package net.citizensnpcs.api.npc;

public class NPC {

	private final String name;

	public NPC(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
