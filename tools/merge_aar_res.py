#!/usr/bin/env python3
"""Merges the res/ folders of the unpacked AARs into one folder that Debian's aapt (v1) reads.

usage: merge_aar_res.py OUT_DIR FRAMEWORK_RES_APK AAR_DIR...

aapt v1 reads what the libraries' own (aapt2) build wrote only in part, so this writes:
- every attr once, at the top level of values/, with its format (first definition wins);
  declare-styleables of the same name are joined and name their attrs without a format;
- <id name=".."/> as <item type="id" ../>; no <macro>, <public>, <overlayable>;
- no android: attribute that the framework (API 29) lacks, and no folder for API 30 and later.
Other files and values: the first library to give a (folder, name) wins.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
DROP = {'macro', 'public', 'overlayable', 'eat-comment', 'staging-public-group', 'staging-public-group-final',
        'public-group'}


def framework_names(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    names = set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+)', out))
    return names


def known_android(ref, fw, default_kind='attr'):
    """True unless ref names an android: attr/resource that the framework lacks."""
    m = re.match(r'^[?@]?\*?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)$', ref.strip())
    if not m:
        return True
    kind = m.group(1) or default_kind
    return '%s/%s' % (kind, m.group(2)) in fw


MACROS = {}
IDS = set()


def expand(text):
    for _ in range(5):
        m = re.match(r'^\s*@macro/([A-Za-z0-9_.]+)\s*$', text or '')
        if not m or m.group(1) not in MACROS:
            break
        text = MACROS[m.group(1)]
    return text


def clean_tree(elem, fw):
    """Drops android: attributes and references the framework lacks; True if elem itself must go."""
    elem.text = expand(elem.text)
    for key in list(elem.attrib):
        elem.attrib[key] = expand(elem.attrib[key])
        IDS.update(re.findall(r'^@\+id/([A-Za-z0-9_]+)$', elem.attrib[key]))
        if key.startswith(ANDROID) and 'attr/' + key[len(ANDROID):] not in fw:
            del elem.attrib[key]
        elif not known_android(elem.attrib[key], fw, 'style' if key == 'parent' else 'attr'):
            del elem.attrib[key]
    for child in list(elem):
        if clean_tree(child, fw):
            elem.remove(child)
    if elem.tag == 'item' and 'name' in elem.attrib and not known_android(elem.attrib['name'], fw):
        return True
    if elem.text and not known_android(elem.text, fw):
        return True
    return False


def main():
    out, apk, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
    fw = framework_names(apk)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    ET.register_namespace('android', ANDROID[1:-1])
    values = {}      # folder -> {(type, name): element}
    attrs = {}       # name -> element
    styleables = {}  # name -> [attr names]
    for aar in aars:
        for folder in os.listdir(os.path.join(aar, 'res')):
            if folder.startswith('values'):
                for name in os.listdir(os.path.join(aar, 'res', folder)):
                    for m in ET.parse(os.path.join(aar, 'res', folder, name)).getroot().iter('macro'):
                        MACROS.setdefault(m.get('name'), (m.text or '').strip())
    for aar in aars:
        res = os.path.join(aar, 'res')
        for folder in sorted(os.listdir(res)):
            if int((re.findall(r'-v(\d+)$', folder) or ['0'])[0]) > 29:
                continue  # what API 30 and later add: the framework here (API 29) lacks what it names
            for name in sorted(os.listdir(os.path.join(res, folder))):
                src = os.path.join(res, folder, name)
                if folder.startswith('values'):
                    read_values(src, folder, values, attrs, styleables, fw)
                    continue
                dst = os.path.join(out, folder, name)
                if os.path.exists(dst):
                    continue
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if name.endswith('.xml'):
                    tree = ET.parse(src)
                    clean_tree(tree.getroot(), fw)
                    tree.write(dst, encoding='utf-8', xml_declaration=True)
                else:
                    shutil.copyfile(src, dst)
    values.setdefault('values', {})
    for name, elem in attrs.items():
        values['values'][('attr', name)] = elem
    for name, children in styleables.items():
        s = ET.Element('declare-styleable', name=name)
        for child in children:
            ET.SubElement(s, 'attr', name=child)
        values['values'][('declare-styleable', name)] = s
    for name in IDS:
        values['values'].setdefault(('id', name), ET.Element('item', type='id', name=name))
    styles = {n for entries in values.values() for (t, n) in entries if t == 'style'}
    for entries in values.values():
        for (t, n), elem in entries.items():
            # aapt v1 takes "A.B" for a child of "A" where no parent is named: name none where A is missing
            if t == 'style' and 'parent' not in elem.attrib and '.' in n and n.rsplit('.', 1)[0] not in styles:
                elem.set('parent', '')
    for folder, entries in values.items():
        root = ET.Element('resources')
        root.extend(entries.values())
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        ET.ElementTree(root).write(os.path.join(out, folder, 'values.xml'), encoding='utf-8', xml_declaration=True)


def add_attr(elem, attrs):
    name = elem.get('name')
    if name.startswith('android:'):
        return
    defined = 'format' in elem.attrib or len(elem)
    if name not in attrs or (defined and not ('format' in attrs[name].attrib or len(attrs[name]))):
        attrs[name] = elem


def read_values(path, folder, values, attrs, styleables, fw):
    entries = values.setdefault(folder, {})
    for elem in ET.parse(path).getroot():
        if not isinstance(elem.tag, str) or elem.tag in DROP:
            continue
        if elem.tag == 'attr':
            add_attr(elem, attrs)
            continue
        if elem.tag == 'declare-styleable':
            children = styleables.setdefault(elem.get('name'), [])
            for child in elem.findall('attr'):
                name = child.get('name')
                if name.startswith('android:') and not known_android(name, fw):
                    # keeps the R field <Styleable>_android_<attr> that the library reads: a private attr
                    # that no layout sets stands in for the framework's newer one
                    name = 'android_' + name[len('android:'):]
                    attrs.setdefault(name, ET.Element('attr', name=name, format='reference|float|integer|color|dimension|string|boolean'))
                add_attr(child, attrs)
                if name not in children:
                    children.append(name)
            continue
        if elem.tag == 'dimen' and (elem.text or '').strip().endswith('%'):
            elem.tag = 'item'  # aapt v1 takes a fraction only as such an item
            elem.attrib.update(type='dimen', format='fraction')
        if elem.tag == 'id':
            elem.tag = 'item'
            elem.set('type', 'id')
        if clean_tree(elem, fw):
            continue
        key = (elem.get('type', elem.tag), elem.get('name'))
        entries.setdefault(key, elem)


if __name__ == '__main__':
    main()
