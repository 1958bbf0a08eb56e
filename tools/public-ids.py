#!/usr/bin/env python3
"""Writes a public.xml that pins the numbers of app.databinding2's id classes to the resources
that res defines (R.txt of a first, unpinned link), so those numbers keep their values.
Usage: public-ids.py R.txt <dir of app.databinding2> <res dir>..."""
import os, re, sys

TYPES = {"AnimRes": "anim", "DimenRes": "dimen", "DrawableIds": "drawable", "DrawableIds2": "mipmap",
         "MenuRes": "menu", "ResourceIds": "id", "StringRes": "string", "StyleIds": "style",
         "LayoutRes": "layout", "ColorRes": "color"}

defined = set()
for line in open(sys.argv[1]):
    parts = line.split()
    if len(parts) >= 4 and parts[0] == "int":
        defined.add((parts[1], parts[2]))

# R.txt writes a style's dots as underscores: take the real names from the res dirs.
styles = {}
for res in sys.argv[3:]:
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(res, folder)):
                for name in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(res, folder, f)).read()):
                    styles[name.replace(".", "_")] = name

pins = {}
for cls, kind in TYPES.items():
    path = os.path.join(sys.argv[2], cls + ".java")
    if not os.path.exists(path):
        continue
    for name, value in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{8,})\s*;", open(path).read()):
        # aapt 1 keeps type 1 for attr, so AnimRes's 0x7f01 numbers can't be pinned.
        if (kind, name) in defined and (int(value, 0) >> 16) & 0xff != 1:
            pins[(kind, name)] = int(value, 0)

print("<resources>")
for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
    if kind == "id":
        print(f'  <item type="id" name="{name}"/>')
    print(f'  <public type="{kind}" name="{styles.get(name, name) if kind == "style" else name}" id="0x{value:08x}"/>')
print("</resources>")
