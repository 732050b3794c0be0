/*
 * Builds three small inputs in memory and prints what StateHolder makes of each: a class name
 * looked up in a three-entry name table, the intersection of two simple class types, and the
 * primary and secondary values read from a fixed byte stream. Each step creates its own
 * StateHolder, so no state passes between them.
 */
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.*;

/** Runs a few of the library's jobs on a plain JVM and prints what they give. */
public class Example {
    public static void main(String[] args) throws Exception {
        // Entry 2 is the class Inner with parent entry 1, the class Outer, whose parent is entry
        // 0, the package org; short-name indices 0, 1 and 2 point at "org", "Outer" and "Inner".
        StateHolder names = new StateHolder(new StringTable(List.of("org", "Outer", "Inner")),
                new QualifiedNameTable(List.of(new QualifiedName(-1, 0, NameKind.PACKAGE),
                        new QualifiedName(0, 1, NameKind.CLASS), new QualifiedName(1, 2, NameKind.CLASS))));
        System.out.println("class name: " + names.getQualifiedClassName(2));

        StateHolder types = new StateHolder(null, (a, b) -> false);
        // A is built non-nullable and B nullable, so the two inputs differ in nullability as well
        // as in name.
        SimpleTypeImpl a = new SimpleTypeImpl(new ConstructorImpl("A", List.of(), List.of(), ConstructorImpl.CLASS), List.of(), false);
        SimpleTypeImpl b = new SimpleTypeImpl(new ConstructorImpl("B", List.of(), List.of(), ConstructorImpl.CLASS), List.of(), true);
        System.out.println("intersection: " + types.intersect(new ArrayList<>(List.of(a, b))));

        StateHolder abi = StateHolder.readArchitectures(new ByteArrayInputStream(new byte[]{3, 0, 1, 0, 2, 'o', 'k'}));
        System.out.println("architecture: " + abi.primary + " " + abi.secondary);
    }
}
