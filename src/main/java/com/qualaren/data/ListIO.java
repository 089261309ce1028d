/*
 * Node holding an ordered list of child DataIO nodes, kept both in an ArrayList and as a chain
 * through each child's m_pPrev and m_pNext. A path given to setFieldData, getFieldData or
 * getFieldObject is split by getListIndex into a leading selector and the rest: a number such as
 * "[2]" picks a child by position, a name such as "(net)" or "'net'" picks one by classID, and the
 * rest goes to that child's setParam, getParam or getFieldObject. Writes to a missing position
 * create a child through the subclass's newListNode, and the value "REMOVE" deletes the selected
 * child. The insert and remove methods update the list and the sibling links together.
 */
package com.qualaren.data;

import com.qualaren.util.Str;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ListIO extends DataIO {
    /**
     * The order of this list defines the positions used by numeric selectors; the sibling links
     * follow it only when changes go through the methods below.
     */
    protected ArrayList<DataIO> list = new ArrayList<>(); // 실제 자식노드들을 저장하는 공간

    // field 값을 설정하는 함수
    @Override
    protected int setFieldData(String field, String value) {
        DataIO node = null;

        int result;
        int oldindex;

        StringBuilder temp_obj = new StringBuilder();
        StringBuilder temp_field = new StringBuilder(field);
        DataIO.Index index_idx = new DataIO.Index(0);

        // Trace "[1].name": result 2, oldindex 1, temp_field "name"; with at least two children
        // the write goes to child 1, otherwise a new child is appended. Trace "('ab').x": result
        // 3, index_idx.v 4, temp_obj "'ab'", temp_field "x".
        result = getListIndex(temp_field, index_idx, temp_obj);
        oldindex = index_idx.v;

        if (result == 3) {
            // For a name selector getListIndex leaves the id's length, quotes included, in
            // index_idx.v, which trims temp_obj to just the id.
            int tempLength = index_idx.v;

            temp_obj.replace(0, temp_obj.length(), temp_obj.substring(0, tempLength));

            DataIO tempDio = getNode(temp_obj.toString());
            if (tempDio != null) {
                // Here "REMOVE" must match exactly, while the positional case below trims it
                // first. A named child that does not exist fails with -1 instead of being created.
                if (value != null && value.equals("REMOVE")) {
                    removeNode(tempDio);
                    return 0;
                } else return tempDio.setParam(temp_field.toString(), value);
            } else return -1;
        }

        if (result == 2 && value != null && value.trim().equals("REMOVE")) {
            if (removeNode(oldindex) == null) return -1;
            return 0;
        }

        // A negative index (a leading '-', as in "-.a") prepends a new child; an existing position
        // with a numeric selector reuses that child; every other case, including an index at or
        // past the end, appends a new child.
        if (oldindex < 0) {
            node = newListNode();
            this.appendHead(node);
        } else if (oldindex < list.size() && result == 2) node = this.getNode(oldindex);
        else {
            node = newListNode();
            this.appendTail(node);
        }

        if (node == null) return -1;

        field = temp_field.toString();

        return node.setParam(field, value);
    }

    // field의 값을 얻어 오는 함수
    @Override
    protected int getFieldData(String field, DataIO.Index idx, StringBuilder data) {
        DataIO node = null;

        // Listing mode: each child is written as "[i]" when its classID is empty or "(id)"
        // otherwise, joined by ","; a leading "," is added when the counter is below -1, meaning
        // names were already written. Children with ids "" and "net" give "[0],(net)".
        if (idx.v < 0) {
            if (idx.v < -1) data.append(",");

            String strTemp = "", strID = "", strSep = "";
            int index = 0;
            for (Iterator<DataIO> itr = list.iterator(); itr.hasNext(); index++) {
                node = itr.next();
                strID = node.getClassID();
                if (strID.equals("")) strTemp = String.format("%s[%d]", strSep, index);
                else strTemp = String.format("%s(%s)", strSep, strID);
                strSep = ",";
                data.append(strTemp);
            }

            return 0;
        }

        int result;
        field = Str.CheckNullString(field);
        StringBuilder next = new StringBuilder(field);
        StringBuilder indexstr = new StringBuilder();
        DataIO.Index index_idx = new DataIO.Index(0);

        // A numeric part followed by text (result 0) or a negative index is rejected.
        if ((result = getListIndex(next, index_idx, indexstr)) == 0 || index_idx.v < 0) return -1;

        if (result == 3) {
            if ((node = this.search(indexstr.toString())) == null) return -1;
            else return node.getParam(next.toString(), data);
        } else if (result == 2) {
            if (index_idx.v < this.list.size()) {
                node = this.getNode(index_idx.v);
                if (node == null) return -1;
                else return node.getParam(next.toString(), data);
            } else return -1;
        } else {
            // No selector: every child is dumped as "[i] = {...}"; the counter puts " " before the
            // first entry and "," before later ones, so two children at counter 0 give " [0] =
            // {...},[1] = {...}". A null child or a failed child dump stops with -1.
            for (int i = 0; i < list.size(); i++) {
                String strTemp = String.format("%s[%d] = ", (idx.v++ > 0 ? "," : " "), i);
                data.append(strTemp);
                node = list.get(i);
                if (node == null) {
                    System.out.println("ListIO Error:" + strTemp);
                }
                if (node == null || node.getParam(null, data) < 0) return -1;
            }
        }

        return 0;
    }

    // List에서 first Node를 return하는 함수
    public DataIO getHead() {
        DataIO config = null;
        try {

            // An empty list gives null; the size check keeps list.get from throwing.
            if (list.size() == 0) return null;
            config = list.get(0);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return config;
    }

    // List에서 Last node를 return하는 함수
    public DataIO getTail() {
        DataIO config = null;
        try {

            if (list.size() == 0) return null;
            config = list.get(list.size() - 1);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return config;
    }

    // 해당 classID를 가진 node를 return 하는 함수
    public DataIO getNode(String sClassID) {
        DataIO config = null;
        for (Iterator<DataIO> itr = list.iterator(); itr.hasNext(); ) {
            config = itr.next();
            if (config != null) {
                // The name "default" returns the first non-null child's own lookup of "default"
                // without comparing ids. Otherwise ids are compared with all single quotes removed
                // and a null classID counts as "", so "'net'" finds a child whose id is net; with
                // no match the result is null.
                if (sClassID.equals("default")) return config.getFieldObject(sClassID);
                String temp = config.getClassID();
                if (temp == null) temp = "";
                if (sClassID.replace("'", "").equals(temp.replace("'", ""))) return config;
                else config = null;
            }
        }
        return config;
    }

    // List안에 있는 해당 인덱스의 Node를 return하는 함수
    public DataIO getNode(int idx) {
        DataIO config = null;
        try {

            // An index outside the list prints a stack trace and yields null instead of throwing.
            config = list.get(idx);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return config;
    }

    public DataIO search(String strClassID) {

        return getNode(strClassID);
    }

    public DataIO search(int idx) {
        return getNode(idx);
    }

    // List안에 있는 Node 갯수를 return하는 함수
    public int getCount() {
        return list.size();
    }

    // field 경로를 찾아가면서 최종 노드의 object를 return하는 함수
    @Override
    public DataIO getFieldObject(String str) {
        DataIO tempObject = null;
        // allocate temporary variable
        StringBuilder tempField = new StringBuilder();
        StringBuilder tempNodeId = new StringBuilder();
        DataIO.Index idx = new DataIO.Index(0);

        // An empty path means this node; otherwise the path is consumed one selector at a time, so
        // "(net).port" finds child net and asks it for "port".
        if (str.length() == 0) return this;
        tempField.append(str);
        // field경로에 접근한다.
        int returnIndex = -1;

        returnIndex = getListIndex(tempField, idx, tempNodeId);
        // Result 0 means plain text was reached during index parsing, and idx.v must then fall
        // inside the list or null is returned.
        if (returnIndex == 0) {
            // index가 list 범위 안에 있는지 확인한다.
            if (idx.v < 0 || idx.v >= list.size()) return null;
        }
        if (returnIndex == 3) // string일 경우
        {
            // replace tempNodeId
            int tempLength = idx.v;

            // The id length left in idx.v cuts tempNodeId to the id itself; with no path left, the
            // found child or null is returned.
            tempNodeId.replace(0, tempNodeId.length(), tempNodeId.substring(0, tempLength));

            // tempNodeId와 동일한 strpath가 있는 노드를 찾는다.
            tempObject = search(tempNodeId.toString());
            if (tempObject != null) {
                if (tempField.toString().length() > 0) {
                    return tempObject.getFieldObject(tempField.toString());
                }
            }
        } else {
            // Numeric selectors and paths without one use idx.v as a position; an out-of-range
            // position gives null through getNode.
            tempObject = getNode(idx.v);
            if (tempObject == null) return null;
            if (tempField.length() > 0) {
                return tempObject.getFieldObject(tempField.toString());
            }
        }

        return tempObject;
    }

    // 자식 linked list node 생성 함수
    protected abstract DataIO newListNode();

    // node를 linked list의 first에 삽입함
    public void appendHead(DataIO config) {
        try {

            // The new head has no predecessor; on a non-empty list it is linked in front of the
            // old first child.
            config.m_pPrev = null;

            DataIO before = null;
            if (list.size() == 0) list.add(config);
            else {
                before = list.get(0);
                // list에 제일 첫번째 자리에 config 삽입
                list.add(0, config);

                // linked list에 자신의 앞위치 point를 가르킴
                before.m_pPrev = config;
                config.m_pNext = before;
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }

    // node를 linked list의 last에 삽입함
    public void appendTail(DataIO config) {
        try {

            DataIO before = null;
            // The last child, read before the add, becomes the new node's predecessor.
            if (list.size() > 0) before = list.get(list.size() - 1);

            // list에 제일 마지막 자리에 config 삽입
            list.add(list.size(), config);

            // linked list에 자신의 앞위치 point를 가르킴
            if (before != null) {
                before.m_pNext = config;
                config.m_pPrev = before;
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }

    // node를 linked list에 기준 node를 parameter로 넣고 해당 node뒤에 삽입함
    public void insertNode(DataIO after, DataIO node) {
        int index = -1;
        try {

            // after is located with indexOf, which compares with equals; if it is not in the list
            // nothing is inserted.
            if (list.size() > 0) index = list.indexOf(after);

            if (index >= 0) {
                DataIO next = null;
                if (list.size() > index + 1) next = list.get(index + 1);

                // list에 위치에 node 삽입
                this.list.add(index + 1, node);

                // linked list에 after노드에 next를 node node에 prev, next를 연결시킴
                after.m_pNext = node;
                node.m_pPrev = after;

                if (next != null) {
                    node.m_pNext = next;
                    next.m_pPrev = node;

                } else node.m_pNext = null;
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }

    // node를 linked list에 idx 위치에 node를 삽입함
    public void insertNode(int idx, DataIO node) {
        try {

            // A negative idx or one past the end makes list.get or list.add throw before the list
            // changes, so only a stack trace is printed; idx equal to the size appends.
            DataIO before = null;
            // The node before slot idx becomes the m_pPrev of the new node, and the node that was at
            // idx becomes its m_pNext.
            if (idx > 0) before = list.get(idx - 1);

            DataIO next = null;
            if (list.size() > idx) next = list.get(idx);

            // list에 idx위치에 node 삽입
            list.add(idx, node);

            if (before != null) before.m_pNext = node;
            node.m_pPrev = before;

            node.m_pNext = next;
            if (next != null) next.m_pPrev = node;
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }

    // node를 linked list에서 제거함
    public boolean removeNode(DataIO node) {
        try {
            DataIO before = null;
            DataIO next = null;
            // Neighbours are read before list.remove shifts the indices, then joined to each other
            // so the chain skips the removed node.
            int index = list.indexOf(node);

            if (index >= 0) {
                if (index > 0) before = list.get(index - 1);
                if (list.size() > index + 1) next = list.get(index + 1);

                list.remove(index);
                if (before != null) {
                    before.m_pNext = next;
                }

                if (next != null) {
                    next.m_pPrev = before;
                }
                // Both links of the removed node are cleared, as in the other removeNode overloads.
                // If node is not in the list, true is still returned.
                if (node != null) node.m_pPrev = node.m_pNext = null;

                return true;
            }

            return true;
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();

            return false;
        }
    }

    // classID에 해당되는 node를 linked list에서 제거함
    public void removeNode(String classID) {
        try {

            DataIO before = null;
            DataIO next = null;

            for (Iterator<DataIO> itr = list.iterator(); itr.hasNext(); ) {
                DataIO tempNode = itr.next();
                // Only the first child whose classID equals classID exactly is removed; unlike
                // getNode(String), quotes are not ignored. Returning right after the removal keeps
                // the iterator from being used on the changed list.
                if (tempNode.getClassID().equals(classID)) {
                    int index = list.indexOf(tempNode);
                    if (index >= 0) {
                        if (index > 0) before = list.get(index - 1);
                        if (list.size() > index + 1) next = list.get(index + 1);
                        list.remove(index);
                        if (before != null) {
                            before.m_pNext = next;
                        }
                        if (next != null) {
                            next.m_pPrev = before;
                        }
                        tempNode.m_pNext = null;
                        tempNode.m_pPrev = null;
                        return;
                    }
                }
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();

            return;
        }
    }

    // 해당 인덱스의 node를 linked list에서 제거함
    public DataIO removeNode(int idx) {
        DataIO node = null;
        try {
            DataIO before = null;
            DataIO next = null;
            // Returns the removed node, or null when idx is out of range (the exception is caught)
            // or the slot holds null.
            node = list.get(idx);

            if (node == null) return null;
            if (idx > 0) before = list.get(idx - 1);
            if (list.size() > idx + 1) next = list.get(idx + 1);

            list.remove(idx);
            if (before != null) {
                before.m_pNext = next;
            }

            if (next != null) {
                next.m_pPrev = before;
            }
            node.m_pNext = null;
            node.m_pPrev = null;
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return node;
    }

    // List안에 있는 노드를 모두 지우는 함수
    public void removeAll() {
        // Only the ArrayList is cleared; the former children's m_pPrev and m_pNext keep their
        // values.
        list.clear();
    }

    // "field.[index]" 로 들어오면 각각의 value를 parsing하는 함수
    protected int getListIndex(StringBuilder field, DataIO.Index index, StringBuilder indexId) {
        // Parses one selector from the front of field, writes it to index and indexId, removes it
        // and a following '.' from field, and returns 2 for a number, 3 for a name, 0 when digits
        // run into other text, and 1 otherwise, as for an empty field or "-". Whitespace and
        // control characters are skipped.
        int istate = 1;
        int iIdO = 0;   // id가 원래 start idx;
        int iIdD = 0;
        int iIdEnd = 0;
        index.v = 0;

        int ch;
        if (field != null && field.length() > 0) {
            int iNameLenD = field.length();
            for (; iIdD < iNameLenD; iIdD++) {
                ch = field.charAt(iIdD);
                if (ch <= 0 || ch >= '!') {
                    if (istate != 3) {
                        // Outside a name, digits accumulate into index.v, so "[12]" gives 12, and
                        // a leading "-" first sets -1.
                        if ('0' <= ch && ch <= '9') {
                            index.v = index.v * 10 + (ch - '0');
                            istate = 2;
                            continue;
                        }
                        if (ch == '-' && index.v == 0) {
                            index.v = -1;
                            continue;
                        }
                    }
                    // '(' or '{' opens a name; '[' opens a number and moves the id start past the
                    // bracket.
                    if (ch == '(' || ch == '{') {
                        index.v = 0;
                        istate = 3;
                    } else if (ch == '[') {
                        index.v = 0;
                        istate = 1;
                        iIdO++;
                    } else if (ch == ']' || ch == ')' || ch == '}') {
                        iIdEnd = iIdD++;
                        while (iIdD < iNameLenD && field.charAt(iIdD) < '!') iIdD++;
                        break;
                    } else if (ch == '.') break;
                    else if (istate == 2) {
                        field = field.delete(0, iIdD);
                        return 0;
                    } else {
                        // The first character of a name fixes its start and each later one adds 1,
                        // so index.v ends as the name's length. A quoted name is skipped to its
                        // closing quote in one step: "('ab').x" yields indexId "'ab'", index.v 4
                        // after the final quote increment, field "x" and result 3.
                        if (index.v++ == 0) {
                            istate = 3;
                            iIdO = iIdD;
                            if (ch == '\'') {
                                for (iIdD++; iIdD < iNameLenD && field.charAt(iIdD) > 0 && field.charAt(iIdD) != '\''; iIdD++)
                                    ;
                                index.v = iIdD - iIdO;
                            }
                        }
                    }
                }
            }
            // The id ends at the closing bracket if one was seen, otherwise where scanning
            // stopped.
            indexId.append(field.substring(iIdO, Math.min(iIdEnd == 0 ? iIdD : iIdEnd, iNameLenD)));
            if (iIdD < field.length() && field.charAt(iIdD) == '.') iIdD++;
            field.delete(0, iIdD);
        } else index.v = 0;
        if (indexId.length() > 0 && indexId.charAt(indexId.length() - 1) == '\'') index.v++;

        return istate;
    }

    // 자식노드들을 구하는 함수
    public ArrayList<DataIO> getList() {
        // Returns the live list, so changes made through it skip the m_pPrev and m_pNext updates.
        return list;
    }
}
