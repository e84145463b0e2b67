<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.2" name="back" tilewidth="60" tileheight="60" tilecount="1" columns="1">
<image source="back.png" width="60" height="60"/>
</tileset>
