/* Stand-in for the IronSource mediation SDK: not the vendor's code; written from this project's callers. */
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
