/*
 * Checks the text data tree on HostLeaf and HostTree: writing and reading fields in the
 * brace-and-comma text form, addressing children by index or by class ID, sibling links, and
 * DataIO's small text conversions. get joins the return code and the written text, so each
 * assertion checks both, and -1| means failure with nothing written.
 */
package com.qualaren.data;

import static org.junit.jupiter.api.Assertions.*;

import com.qualaren.HostLeaf;
import com.qualaren.HostTree;
import org.junit.jupiter.api.Test;

class DataTreeTest {
    static String get(DataIO node, String field) {
        StringBuilder sb = new StringBuilder();
        return node.getParam(field, sb) + "|" + sb;
    }

    @Test
    void leafSetsAndReadsFields() {
        HostLeaf leaf = new HostLeaf();
        assertEquals(0, leaf.setParam("", "name = 'core', port = 5060"));
        assertEquals("0|{name = 'core', port = 5060}", get(leaf, ""));
        assertEquals("0|'core'", get(leaf, "name"));
        assertEquals("0|5060", get(leaf, "port"));
        // The list field names the fields rather than giving their values.
        assertEquals("0|name,port", get(leaf, "list"));
        assertEquals("-1|", get(leaf, "nope"));

        // Extra braces around a value or around the whole text are stripped, and unquoted values
        // come back quoted.
        assertEquals(0, leaf.setParam("", "{name = {{sip}}, port = 7}"));
        assertEquals("0|{name = 'sip', port = 7}", get(leaf, ""));
        assertEquals(0, leaf.setParam("", "{{name = web, port = 8}}"));
        assertEquals("0|{name = 'web', port = 8}", get(leaf, ""));
        // Blank text is accepted as no change, while a missing equals sign or an unclosed brace
        // fails with -1.
        assertEquals(0, leaf.setParam("", "  "));
        assertEquals(-1, leaf.setParam("", "name core"));
        assertEquals(-1, leaf.setParam("", "{name = x"));
        assertEquals(-1, leaf.setParam("", "name = {x, port = 1"));
    }

    @Test
    void listAddressesChildren() {
        HostTree tree = new HostTree();
        assertEquals(0, tree.setParam("[0]", "{name = core, port = 5060}"));
        assertEquals(0, tree.setParam("[1]", "{name = sip, port = 5061}"));
        // [-1] inserts at the front, which is why core and sip move to [1] and [2] and the
        // nameless node becomes [0].
        assertEquals(0, tree.setParam("[-1]", "port = 1"));
        assertEquals("0|{ [0] = {name = '', port = 1},[1] = {name = 'core', port = 5060},[2] = {name = 'sip', port = 5061}}",
                get(tree, ""));
        // Children are listed by class ID in parentheses; a node with an empty name falls back to
        // its index.
        assertEquals("0|[0],(core),(sip)", get(tree, "list"));
        assertEquals("0|1", get(tree, "[0].port"));
        assertEquals("0|5061", get(tree, "(sip).port"));
        // A missing index or class ID gives -1 and no text, for reading and for writing alike.
        assertEquals("-1|", get(tree, "[7]"));
        assertEquals("-1|", get(tree, "(none)"));

        assertEquals(0, tree.setParam("[0]", "port = 2"));
        assertEquals(0, tree.setParam("(sip).port", "10"));
        assertEquals("0|{name = 'sip', port = 10}", get(tree, "[2]"));
        assertEquals(-1, tree.setParam("(none)", "port = 1"));

        // getFieldObject hands back the node itself, and an empty path gives the tree.
        assertSame(tree.getNode(2), tree.getFieldObject("(sip)"));
        assertSame(tree.getNode(1), tree.getFieldObject("[1]"));
        assertSame(tree, tree.getFieldObject(""));
        assertEquals("hello:sip", tree.callMethod("(sip)", "hello"));
        assertEquals("hello:core", tree.callMethod("[1]", "hello"));
        // An unknown child gives -1, and a blank method name gives null.
        assertEquals(-1, tree.callMethod("(none)", "hello"));
        assertNull(tree.callMethod("[1]", " "));

        // REMOVE deletes the addressed node: dropping core and then the nameless [0] leaves sip
        // alone at [0].
        assertEquals(0, tree.setParam("(core)", "REMOVE"));
        assertEquals(0, tree.setParam("[0]", "REMOVE"));
        assertEquals("0|{ [0] = {name = 'sip', port = 10}}", get(tree, ""));
        // Writing past the end, [5] with one node, appends a new node, here named z.
        assertEquals(0, tree.setParam("[5]", "name = z"));
        assertEquals("0|(sip),(z)", get(tree, "list"));
    }

    @Test
    void siblingLinksFollowTheList() {
        HostTree tree = new HostTree();
        DataIO a = new HostLeaf(), b = new HostLeaf(), c = new HostLeaf();
        tree.appendTail(a);
        tree.appendTail(c);
        // insertNode(a, b) places b after a and relinks both neighbours.
        tree.insertNode(a, b);
        assertSame(b, a.m_pNext);
        assertSame(c, b.m_pNext);
        assertSame(b, c.m_pPrev);
        // removeNode returns the node it took out and clears its next link.
        assertSame(b, tree.removeNode(1));
        assertSame(c, a.m_pNext);
        assertSame(a, c.m_pPrev);
        assertNull(b.m_pNext);
        // The index form places b at position 1, between a and c.
        tree.insertNode(1, b);
        assertSame(b, a.m_pNext);
        assertSame(a, b.m_pPrev);
        assertSame(c, b.m_pNext);
        assertSame(b, c.m_pPrev);
    }

    @Test
    void textConversionRules() {
        HostLeaf leaf = new HostLeaf();
        // a2b counts yes and any nonzero number as true and other text as false.
        assertTrue(leaf.a2b("yes"));
        assertTrue(leaf.a2b("2"));
        assertFalse(leaf.a2b("no"));
        assertFalse(leaf.a2b("abc"));
        assertEquals(0, leaf.a2i("x"));
        // comp_string is true when the strings differ; two nulls count as equal, and null against
        // text as different.
        assertFalse(DataIO.comp_string("a", "a"));
        assertTrue(DataIO.comp_string("a", "b"));
        assertTrue(DataIO.comp_string(null, "b"));
        assertFalse(DataIO.comp_string(null, null));
    }
}
