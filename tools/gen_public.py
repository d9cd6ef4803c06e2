#!/usr/bin/env python3
"""Write src/main/res/values/public.xml: pin each shipped resource that a numbered holder in the tree
names to the holder's number (layouts, drawables, colours, strings)."""
import os, re, glob
ROOT = os.environ.get("ROOT", "/work/main")
J = ROOT + "/src/main/java/"
holders = {"layout": J + "app/res/LayoutIds.java", "drawable": J + "app/res/DrawableIds.java",
           "color": J + "app/res/ColorResources.java", "string": J + "app/city/data/StringRes.java"}
res = ROOT + "/src/main/res"
shipped = {t: set() for t in holders}
def scan(res):
  for f in glob.glob(res + "/layout*/*.xml"): shipped["layout"].add(os.path.basename(f)[:-4])
  for f in glob.glob(res + "/drawable*/*"): shipped["drawable"].add(os.path.basename(f).split(".")[0])
  for f in glob.glob(res + "/values*/*.xml"):
    if f.endswith("public.xml"): continue
    t = open(f).read()
    for tag, attrs in re.findall(r'<(string|color|drawable|item)\s([^>]*?)/?>', t):
        name = re.search(r'name="([^"]+)"', attrs)
        typ = tag if tag != "item" else (re.search(r'type="([^"]+)"', attrs) or [None, None])[1]
        if name and typ in shipped: shipped[typ].add(name.group(1))
  for f in glob.glob(res + "/color*/*.xml"): shipped["color"].add(os.path.basename(f)[:-4])
scan(res)
for d in glob.glob(ROOT + "/target/aar/main/*/res"): scan(d)
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Each shipped resource that a holder in the tree numbers keeps the holder\'s number. -->', '<resources>']
for t, hf in holders.items():
    ids = dict(re.findall(r"public static (?:final )?int (\w+)\s*=\s*(\d+);", open(hf).read()))
    for name in sorted(shipped[t]):
        if name in ids:
            out.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, name, int(ids[name])))
out.append("</resources>")
open(res + "/values/public.xml", "w").write("\n".join(out) + "\n")
print(len(out) - 4, "pinned")
