#!/usr/bin/env python3
"""Part of the stand-in backend (stubs/server, see README): writes the operator databases of the Bluetooth bus access
from data set bus_access (data/bus_access.json, its databases' tables) as SQLite files: data/bluetooth/NAME, which
the server hands out, and src/main/assets/db/NAME for those the app bundles. Run it after changing the tables."""
import json, os, sqlite3

here = os.path.dirname(os.path.abspath(__file__))
assets = os.path.join(here, '..', '..', 'src', 'main', 'assets', 'db')
served = os.path.join(here, 'data', 'bluetooth')
for folder in (assets, served):
    os.makedirs(folder, exist_ok=True)
    for old in os.listdir(folder):
        os.remove(os.path.join(folder, old))

for database in json.load(open(os.path.join(here, 'data', 'bus_access.json'), encoding='utf-8'))['databases']:
    if 'tables' not in database:
        continue  # listed, but the server has no file for it
    for folder in (served, assets) if database.get('bundled') else (served,):
        path = os.path.join(folder, database['name'])
        db = sqlite3.connect(path)
        db.execute('PRAGMA page_size = 512')
        for table, content in database['tables'].items():
            db.execute('CREATE TABLE %s (%s)' % (table, content['columns']))
            for row in content['rows']:
                db.execute('INSERT INTO %s VALUES (%s)' % (table, ', '.join('?' * len(row))), row)
        db.commit()
        db.execute('VACUUM')
        db.close()
