#!/usr/bin/env python3
"""Builds the app's assets dir: a copy of src/main/assets plus one SQLite database per
src/main/sql/<name>.sql, written as <outdir>/<name> (e.g. englishstudy.db.sql -> englishstudy.db).

usage: build-assets.py <project.basedir> <outdir>
"""
import glob
import os
import shutil
import sqlite3
import sys


def build_db(sql_file, db_file):
    if os.path.exists(db_file):
        os.remove(db_file)
    with open(sql_file, encoding='utf-8') as f:
        script = f.read()
    conn = sqlite3.connect(db_file)
    try:
        conn.executescript(script)
        conn.commit()
        # compacts the file, and gives an empty database a valid header page
        conn.execute('VACUUM')
    finally:
        conn.close()


def main():
    base, out = sys.argv[1], sys.argv[2]
    src = os.path.join(base, 'src/main/assets')
    if os.path.isdir(src):
        shutil.copytree(src, out, dirs_exist_ok=True)
    else:
        os.makedirs(out, exist_ok=True)
    for sql_file in sorted(glob.glob(os.path.join(base, 'src/main/sql/*.sql'))):
        name = os.path.basename(sql_file)[:-len('.sql')]
        build_db(sql_file, os.path.join(out, name))


if __name__ == '__main__':
    main()
