#!/usr/bin/env python3
"""Placeholder art: one solid shape PNG for each drawable the code or the layouts name and nothing ships."""
import os, re, glob, zlib, struct, hashlib, colorsys
ROOT = os.environ.get("ROOT", "/work/main")
J = ROOT + "/src/main/java"; RES = ROOT + "/src/main/res"
names = set()
holders = "DrawableIds|R\\.drawable"
for f in glob.glob(J + "/**/*.java", recursive=True) + glob.glob(J + "/**/*.kt", recursive=True) + glob.glob(ROOT + "/stubs/src/**/*.java", recursive=True):
    if re.search(r"/(app/res|app/drawable2|app/resources[23]?|app/city/data)/DrawableIds\.java$", f): continue
    names |= set(re.findall(r"\b(?:%s)\.([A-Za-z_]\w*)" % holders, open(f, encoding="utf-8", errors="replace").read()))
for f in glob.glob(RES + "/**/*.xml", recursive=True):
    names |= set(re.findall(r"@drawable/([A-Za-z_]\w*)", open(f).read()))
lib = set()
for d in glob.glob("/work/tools/aar/*/res/drawable*"):
    lib |= {os.path.basename(x).split(".")[0] for x in os.listdir(d)}
have = set()
for d in glob.glob(RES + "/drawable*"):
    have |= {os.path.basename(x).split(".")[0] for x in os.listdir(d)}
for f in glob.glob(RES + "/values*/*.xml"):
    have |= set(re.findall(r'<(?:drawable|item type="drawable")\s+name="([^"]+)"', open(f).read()))
todo = sorted(n for n in names if n not in lib and n not in have)

def png(w, h, pix):
    raw = b"".join(b"\x00" + bytes(row) for row in pix)
    def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")

ON = re.compile(r"(_on|_selected|_checked|_pressed|_enabled|_active|_focused|_sel)(\d*)$")
OFF = re.compile(r"(_off|_unselected|_unchecked|_normal|_disabled|_inactive|_nor|_def)(\d*)$")
def colour(n):
    base = ON.sub("", OFF.sub("", n))
    hue = int(hashlib.md5(base.encode()).hexdigest()[:4], 16) / 65535.0
    icon = n.startswith(("ic_", "icon", "svg_", "img_")) or "_ic_" in n or "_icon" in n
    if ON.search(n): l, s = 0.40, 0.85
    elif OFF.search(n): l, s = 0.62, 0.12
    elif "dark" in n or "night" in n: l, s = 0.25, 0.35
    elif "light" in n or "white" in n: l, s = 0.88, 0.30
    elif icon: l, s = 0.55, 0.75
    else: l, s = 0.42, 0.40   # backgrounds: mid-dark, white text stays readable
    r, g, b = colorsys.hls_to_rgb(hue, l, s)
    return int(r * 255), int(g * 255), int(b * 255), icon
os.makedirs(RES + "/drawable", exist_ok=True)
for n in todo:
    r, g, b, icon = colour(n)
    W = 48; pix = []
    for y in range(W):
        row = []
        for x in range(W):
            if icon: inside = (x - 23.5) ** 2 + (y - 23.5) ** 2 <= 22 ** 2
            else:
                cx = min(max(x, 8), W - 9); cy = min(max(y, 8), W - 9)
                inside = (x - cx) ** 2 + (y - cy) ** 2 <= 64
            row += [r, g, b, 255] if inside else [0, 0, 0, 0]
        pix.append(row)
    open(RES + "/drawable/%s.png" % n, "wb").write(png(W, W, pix))
print(len(todo), "placeholders written")
