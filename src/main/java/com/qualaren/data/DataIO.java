/*
 * Base class for nodes that are read and written through text field paths and brace-delimited
 * name=value lists. setParam with an empty field peels outer braces from the value, splits it at
 * top-level commas with parsingField and hands each name and value to the subclass's setFieldData.
 * getParam with an empty field wraps the subclass's getFieldData output in braces, and a field
 * that starts with the token "list" switches to listing mode through a negative Index. The
 * compareFieldID helpers let subclasses consume one path segment at a time and format output,
 * using the shared Index counter to place separators. m_pNext and m_pPrev are sibling links that
 * the owning ListIO keeps in step with its list.
 */
package com.qualaren.data;

import com.qualaren.util.BaseLog;

public abstract class DataIO extends BaseLog {
    /**
     * Mutable int holder used as an out-parameter: getListIndex writes the parsed index or id
     * length into it, and compareFieldID and getFieldData count it up or down to decide when to
     * write separators. Because it is an inner class, each instance needs an enclosing DataIO.
     */
    public class Index { // array index 관련 클래스
        public Index(int i) {
            this.v = i;
        }

        public int v; // return된 index의 값을 가지고 있음
    }

    /**
     * Sibling links that ListIO's insert and remove methods update together with the list order,
     * so a child can reach its neighbours directly.
     */
    public DataIO m_pNext = null;
    public DataIO m_pPrev = null;

    /**
     * Identifier that ListIO uses to find a child by name; the base returns null, which
     * getNode(String) treats as an empty id.
     */
    public String getClassID() {
        return null;
    }

    /**
     * A plain node has no sub-objects, so any non-blank path resolves to null and only a null or
     * blank path returns this node; ListIO overrides this to walk paths.
     */
    public DataIO getFieldObject(String str) {
        if (str != null && str.trim().length() > 0) return null;
        return this;
    }

    // field 값을 설정하는 함수
    protected abstract int setFieldData(String field, String value);

    // field의 값을 얻어 오는 함수
    protected abstract int getFieldData(String field, Index idx, StringBuilder data);

    public int setParam(String field, String value) {
        StringBuilder error = new StringBuilder("0"), next = new StringBuilder();
        String field_name;
        int field_len = 0, vstx = 0, vetx = 0;
        if (field == null || field.equals("")) {
            // An empty field means value is a whole record such as "{a=1, b={x=2}}"; each outer
            // brace pair is peeled off, and text that opens with '{' but does not end with '}' is
            // rejected with -1.
            if (value.length() > 0 && value.charAt(0) == '{') {
                vstx = 1;
                for (vetx = value.length(); value.length() > 0 && value.charAt(0) == '{'; vetx--) {
                    value = (value.substring(vstx, value.length())).trim();
                    vetx = value.length();
                    if (vetx == 0 || value.charAt(vetx - 1) != '}') return -1;
                    value = (value.substring(0, vetx - 1)).trim();
                }
            }
            // Trace for "a=1, b={x=2}": parsingField returns "a=1" and leaves "b={x=2}" in next,
            // giving setFieldData("a","1"); the next pass returns "b={x=2}", whose value becomes
            // "x=2" after the brace loop; the empty remainder then ends the loop.
            for (; (field_name = parsingField(value, next, error)) != null; value = next.toString()) {
                field_len = field_name.indexOf('=');
                // An item without '=' stops parsing and makes the result -1.
                if (field_len < 0) {
                    error.delete(0, error.length());
                    error.append(-1);
                    break;
                }
                field = (field_name.substring(0, field_len)).trim();
                value = (field_name.substring(field_len + 1, field_name.length())).trim();
                // Braces around a single value are removed so the subclass receives the inner
                // text, which it can pass to setParam again.
                while (value.length() > 0 && value.charAt(0) == '{') {
                    value = (value.substring(1, value.length())).trim();
                    if (value.charAt(value.length() - 1) == '}') {
                        value = (value.substring(0, value.length() - 1)).trim();
                    }
                }
                // The loop stops at the first item the subclass rejects; items already applied
                // stay applied.
                int errcode = setFieldData(field, value);
                if (errcode < 0) {
                    break;
                }
            }
            // The result comes from the error buffer, which parsingField or the missing-'=' case
            // above fills with "0" or "-1".
            return Integer.parseInt(error.toString());
        } else return setFieldData(field, value);
    }

    public int getParam(String field, StringBuilder data) {
        // An empty field dumps the whole node; the closing brace is added only when the subclass
        // reports 0, so a failed dump leaves an unmatched '{' in data.
        if (field == null || field.length() <= 0) {
            data.append("{");
            int errcode = getFieldData(field, new Index(0), data);
            if (errcode == 0) {
                data.append("}");
            }
            return errcode;
        } else {
            // The "list" token is matched on a lowercase copy, so "List" also selects listing
            // mode; only the copy is trimmed and the subclass still receives the untouched field.
            // Index(-1) starts listing mode, where names are appended instead of values.
            StringBuilder temp = new StringBuilder(field.toLowerCase());
            if (this.compareFieldID(temp, "list")) return getFieldData(field, new Index(-1), data);
            else return getFieldData(field, new Index(0), data);
        }
    }

    /**
     * Default for nodes with no callable methods: the boxed value -1 for any method name.
     */
    public Object callMethod(String method, Object... arg) {
        return -1;
    }

    public Object callMethod(String field, String method, Object... arg) {
        DataIO tempObject = null;

        // method name이 없는 경우도 return
        if (method == null || method.trim().length() == 0) return tempObject;
        // Null is returned above for a blank method name, while -1 marks a path that
        // getFieldObject cannot resolve; an empty field sends the call to this node.
        if (field == null || field.trim().length() <= 0) return callMethod(method, arg);
        else {
            tempObject = getFieldObject(field);
            if (tempObject != null) return tempObject.callMethod(method, arg);
            else return -1;
        }
    }

    // field 값과 인자 string를 비교하는 함수
    protected boolean compareFieldID(StringBuilder field, String id) {
        // Succeeds only when id is a whole prefix of field followed by the end, a space or tab, or
        // one of '.', '(', '[' and newline; the delimiter and any whitespace after it are deleted
        // along with the match. Example: field "list.a" with id "list" leaves "a" and returns
        // true, while "lists" returns false.
        int iNameO = 0;
        int iNameD = 0;
        int iNameLenO = id.length();
        int iNameLenD = field.length();
        char temp_char2, temp_char1;
        while (iNameO < iNameLenO && iNameD < iNameLenD) {
            temp_char1 = id.charAt(iNameO);
            temp_char2 = field.charAt(iNameD++);

            if (temp_char1 == temp_char2) iNameO++;
            else break;
        }
        if (iNameO < iNameLenO) return false;
        else if (iNameD == iNameLenD) {
            field.delete(0, iNameD);
            return true;
        } else {
            char chTemp = field.charAt(iNameD);
            switch (chTemp) {
                case '.':
                case '(':
                case '[':
                // These delimiters are consumed and then fall through to the whitespace skip.
                case '\n':
                    iNameD++;
                case ' ':
                case '\t':
                    while (iNameD < iNameLenD && field.charAt(iNameD) <= ' ') iNameD++;
                    field.delete(0, iNameD);
                    return true;
                default:
                    return false;
            }
        }
    }

    // field경로의 어디까지 접근했는지 확인하는 함수
    protected boolean compareFieldID(StringBuilder field, String id, Index idx, StringBuilder data) {
        // data를 append하고 false를 return하면 해당 노드에서 해당인자에 대한 값을 data에 추가함
        // true를 return하면 아직 해당 노드에서 해야할 일이 남아있음
        // 만약 idx값에 -값이 적용될 경우는 list 전체를 보여주는 것으로 모든 compareID를 해당 data에 넣고 false를 return함
        if (idx.v < 0) {
            if (field != null && field.length() > 0) {
                if (field.charAt(0) == 'B' && field.charAt(0) == 'b') return false;
            }
            // The first call sees -1 and adds no comma, then the counter drops below -1 so later
            // ids are preceded by ","; two calls give "a,b".
            if (idx.v-- < -1) {
                data.append(",");
            }
            data.append(id);
            return false;
        } else if (field != null && field.length() > 0) {
            // id에 대한 값을 모두 갖었을 경우 그 다음 string을 가져옴
            int iNameO = 0;
            // Prefix match as in the two-argument version, except that '[' and '(' stay in field
            // so the caller can parse the selector after it: "port[2]" with id "port" leaves
            // "[2]".
            int iNameD = 0;
            char temp_char2, temp_char1;
            int iNameLenO = id.length();
            int iNameLenD = field.length();
            while (iNameO < iNameLenO && iNameD < iNameLenD) {
                temp_char1 = id.charAt(iNameO);
                temp_char2 = field.charAt(iNameD++);

                if (temp_char1 == temp_char2) iNameO++;
                else break;
            }
            if (iNameO < iNameLenO) return false;
            else if (iNameD == iNameLenD) {
                field.delete(0, iNameD);
                return true;
            } else {
                switch (field.charAt(iNameD)) {
                    case '[':
                    case '(':
                        field.delete(0, iNameD);
                        return true;

                    case '.':
                    case '\n':
                        field.delete(0, ++iNameD);
                        return true;

                    case ' ':
                    case '\t':
                        for (iNameD++; iNameD < iNameLenD && field.charAt(iNameD) <= ' '; iNameD++)
                            ;
                        field.delete(0, iNameD);
                        return true;
                    default:
                        return false;
                }
            }
        } else {
            // Dump mode for a null or empty field: the first id (counter 0) gets no separator and
            // later ones get ", ", so two ids produce "a = 1, b = 2" once the caller appends each
            // value after this returns true.
            if (idx.v++ > 0) {
                data.append(", ");
            }
            data.append(id);
            data.append(" = ");
            return true;
        }
    }

    // 인자를 Integer 형식으로 data에 넣고 성공 여부를 return
    protected int getInteger(int value, StringBuilder data) {
        // Writes the value in decimal; the method returns 0 in every case.
        String temp = String.format("%d", value);
        data.append(temp);
        return 0;
    }

    // 인자를 string 형식 value에 data적용하고 성공 여부를 return
    protected int setString(StringBuilder value, String data) {
        int iNameO = 0;
        int iNameD;
        // value is cleared first, so null or empty data leaves it empty. Leading and trailing
        // control characters, spaces and quote marks are then stripped: "  'abc' " becomes abc and
        // "''" becomes empty.
        value.delete(0, value.length());
        if (data == null || data.equals("")) {
            return 0;
        }
        iNameD = data.length() - 1;
        int temp_char;
        while (iNameO <= iNameD) {
            temp_char = data.charAt(iNameO);
            if (temp_char <= 0 || temp_char >= '!' && temp_char != '\'' && temp_char != '"') break;
            iNameO++;
        }
        while (iNameO < iNameD) {
            temp_char = data.charAt(iNameD);
            if (temp_char <= 0 || temp_char >= '!' && temp_char != '\'' && temp_char != '"') break;
            iNameD--;
        }
        value.append(data.substring(iNameO, iNameD + 1));
        return 0;
    }

    // 인자를 string 형식으로 data에 넣고 성공 여부를 return
    protected int getString(String value, StringBuilder data, boolean bQuote) {
        String temp;
        // With bQuote the text is wrapped in single quotes as it is; a null value is written as
        // "null" by String.format.
        if (bQuote) temp = String.format("'%s'", value);
        else temp = String.format("%s", value);
        data.append(temp);
        return 0;
    }

    // 인자를 boolean형식으로 data에 넣고 성공 여부를 return
    protected int getBoolean(boolean value, StringBuilder data) {
        String temp;
        if (value) temp = "true";
        else temp = "false";
        data.append(temp);
        return 0;
    }

    // 중괄호 쌍과 ',' 를 기준으로 다음 field 항목을 잘라내고 나머지는 rem에 넣는 함수
    protected String parsingField(String expr, StringBuilder rem, StringBuilder error) {
        int iBracket = 0;
        int start = 0;
        int end = 0;
        String result = null;
        while (expr != null && !expr.trim().equals("")) {
            expr = expr.trim();
            result = expr;
            rem.delete(0, rem.length());
            // Scans to the first comma outside braces; the trimmed text after it goes to rem, and
            // a '}' with no matching '{' ends the scan there.
            for (end = 0; end < expr.length(); end++) {
                if (result.charAt(end) == '{') {
                    iBracket++;
                } else if (result.charAt(end) == '}') {
                    if (--iBracket < 0) break;
                } else if (result.charAt(end) == ',' && iBracket <= 0) {
                    rem.append(expr.substring(end + 1, expr.length()).trim());
                    break;
                }
            }
            // Braces still open at the end mean the item is unbalanced, so null is returned with
            // error "-1".
            if (iBracket > 0) {
                error.delete(0, error.length());
                error.append("-1");
                return null;
            }
            while (expr.charAt(start) == '{') {
                expr = (expr.substring(start++)).trim();
                end--;
                while (start <= end) {
                    if (expr.charAt(start) == '}') break;
                    end--;
                }
            }
            // Whitespace before the comma is dropped from the returned item.
            while (start < end) {
                if (result.charAt(end - 1) > 0 && result.charAt(end - 1) < '!') {
                    end--;
                } else break;
            }
            result = rem.toString();
            if (end >= start || result.length() <= 0) {
                if (expr.length() <= 0) {
                    result = null;
                    error.delete(0, error.length());
                    error.append("0");
                    return result;
                } else {
                    error.delete(0, error.length());
                    error.append("0");
                    return expr.substring(start, end);
                }
            }
        }
        // A null or blank expr yields null with error "0", which is how setParam's loop ends
        // normally.
        error.delete(0, error.length());
        error.append("0");
        return null;
    }

    // string을 int형식으로 바꾸고 return하는 함수
    public int a2i(String s) {
        // Null or non-numeric text gives 0, because Integer.parseInt throws NumberFormatException
        // and it is caught.
        int no = 0;
        try {
            no = Integer.parseInt(s);
        } catch (Exception ig) {
            no = 0;
        }
        return no;
    }

    public boolean a2b(String s) {
        // Only the exact lower-case words true/yes and false/no are recognised; anything else goes
        // through Integer, so "TRUE" or "abc" give false and "2" gives true.
        if (s == null) return false;
        if ("".equals(s)) return false;
        if ("true".equals(s)) return true;
        if ("yes".equals(s)) return true;
        if ("false".equals(s)) return false;
        if ("no".equals(s)) return false;
        return Integer(s) != 0;
    }

    public int Integer(String s) {
        // Same result as a2i: null, empty or unparsable text gives 0.
        int no = 0;

        if (s == null) return (0);
        if ("".equals(s)) return (0);
        try {
            no = Integer.parseInt(s);
        } catch (Exception ex) {
        }
        return no;
    }

    /**
     * The result means "different": true when only first is null or when the two strings are not
     * equal.
     */
    public static boolean comp_string(String first, String second) {
        if (first == null && second == null) return false;

        if (first == null) return true;

        if (first.equals(second)) return false;

        return true;
    }
}
