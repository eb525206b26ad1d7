#!/usr/bin/env python3
"""aapt v1 refuses an attribute listed twice in one declare-styleable, or a framework attribute
given a format there (constraintlayout 2.1.4): keeps the first of each, without the format."""
import os, re, sys
for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if not n.endswith(".xml") or "values" not in root:
            continue
        p = os.path.join(root, n)
        text = open(p, encoding="utf-8").read()
        if "declare-styleable" not in text:
            continue
        def fix(m):
            seen, out = set(), []
            for part in re.split(r"(<attr\b[^>]*?(?:/>|>.*?</attr>))", m.group(0), flags=re.S):
                k = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
                if k and k.group(1).startswith("android:"):
                    part = re.sub(r'\s+format="[^"]*"', "", part)
                if k:
                    if k.group(1) in seen:
                        continue
                    seen.add(k.group(1))
                out.append(part)
            return "".join(out)
        new = re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix, text, flags=re.S)
        if new != text:
            open(p, "w", encoding="utf-8").write(new)
